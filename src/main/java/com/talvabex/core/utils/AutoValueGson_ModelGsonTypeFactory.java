/*
 * Picks a Gson TypeAdapter for the app's model classes by testing the requested raw type against a
 * fixed chain of model classes and returning that class's own static typeAdapter(gson). Gson calls
 * create for each type it needs to read or write. The first class the raw type is assignable to
 * wins. Anything unmatched yields null, so Gson moves on to its other factories. The class holds
 * no state, so the only order that matters is the order of the checks inside create.
 */
package com.talvabex.core.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.talvabex.core.model.ActivationConfirmArgs;
import com.talvabex.core.model.ActivationConfirmResponse;
import com.talvabex.core.model.ActivationInitArgs;
import com.talvabex.core.model.ActivationInitResponse;
import com.talvabex.core.model.AddEmailBody;
import com.talvabex.core.model.BillableTime;
import com.talvabex.core.model.BlockedReason;
import com.talvabex.core.model.Card;
import com.talvabex.core.model.ChangePasswordArgs;
import com.talvabex.core.model.CodeNamePair;
import com.talvabex.core.model.CompletePaymentOptionRequest;
import com.talvabex.core.model.CompletePaymentOptionResponse;
import com.talvabex.core.model.Consent;
import com.talvabex.core.model.CreditCardMandate;
import com.talvabex.core.model.CreditCardMandateInteractionRequest;
import com.talvabex.core.model.DkvOptionRequest;
import com.talvabex.core.model.EmailRegistrationResponse;
import com.talvabex.core.model.ErrorResponse;
import com.talvabex.core.model.ErrorResponseItem;
import com.talvabex.core.model.ExternalProvider;
import com.talvabex.core.model.FeedbackRequestBody;
import com.talvabex.core.model.FilterSettings;
import com.talvabex.core.model.Fine;
import com.talvabex.core.model.GaragePoiInfo;
import com.talvabex.core.model.GarageTransaction;
import com.talvabex.core.model.GarageTransactionInitArgs;
import com.talvabex.core.model.GdprResult;
import com.talvabex.core.model.HeatmapResponse;
import com.talvabex.core.model.InitPaymentOptionRequest;
import com.talvabex.core.model.InitPaymentOptionResponse;
import com.talvabex.core.model.LicensePlate;
import com.talvabex.core.model.LicensePlateRequest;
import com.talvabex.core.model.Mandate;
import com.talvabex.core.model.MigrationInfoResponse;
import com.talvabex.core.model.MigrationInfoTranslatedString;
import com.talvabex.core.model.MsisdnConfirmResponse;
import com.talvabex.core.model.Operator;
import com.talvabex.core.model.OperatorCountry;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.ParkingStartStopInitArgs;
import com.talvabex.core.model.ParkingTimeAmountInitArgs;
import com.talvabex.core.model.ParkingTransaction;
import com.talvabex.core.model.PatchOperation;
import com.talvabex.core.model.PayFineInitRequest;
import com.talvabex.core.model.PayFineRequest;
import com.talvabex.core.model.PaymentMethodConfig;
import com.talvabex.core.model.PaymentOption;
import com.talvabex.core.model.PaymentProviderDetails;
import com.talvabex.core.model.Poi;
import com.talvabex.core.model.PoiMetaData;
import com.talvabex.core.model.PredictionArgs;
import com.talvabex.core.model.PredictionItem;
import com.talvabex.core.model.PredictionLocation;
import com.talvabex.core.model.PredictionTime;
import com.talvabex.core.model.PredictionUploadArgs;
import com.talvabex.core.model.PredictiveParkingWorkingHours;
import com.talvabex.core.model.Price;
import com.talvabex.core.model.ProfileCampaignCode;
import com.talvabex.core.model.PushTokenRegisterArgs;
import com.talvabex.core.model.RegisterBody;
import com.talvabex.core.model.ResetPasswordArgs;
import com.talvabex.core.model.SepaMandateRequest;
import com.talvabex.core.model.SepaMandateResponse;
import com.talvabex.core.model.ServerInfo;
import com.talvabex.core.model.SubscriptionAvailability;
import com.talvabex.core.model.SubscriptionLanguage;
import com.talvabex.core.model.SubscriptionScreenValues;
import com.talvabex.core.model.SubscriptionTenant;
import com.talvabex.core.model.TemplateItemResponse;
import com.talvabex.core.model.TemplateRequest;
import com.talvabex.core.model.TemplateResponse;
import com.talvabex.core.model.TimeStep;
import com.talvabex.core.model.TokenResponse;
import com.talvabex.core.model.Transaction;
import com.talvabex.core.model.TransactionAdditionalInfo;
import com.talvabex.core.model.TransactionVoucherInfo;
import com.talvabex.core.model.TravipayProfile;
import com.talvabex.core.model.UpdateOwnershipTypeArgs;
import com.talvabex.core.model.UserCountry;
import com.talvabex.core.model.UserMessage;
import com.talvabex.core.model.VoucherListItemResponse;
import com.talvabex.core.model.WorkingHour;
import com.talvabex.core.model.ZoneColor;

/**
 * Final and field-free, so all behaviour sits in create. Each model class imported here must
 * expose a static typeAdapter(Gson) method, or its branch below will not compile.
 */
public final class AutoValueGson_ModelGsonTypeFactory extends ModelGsonTypeFactory {

	/**
	 * The unchecked warning is suppressed because each branch casts an adapter typed to one model
	 * class up to TypeAdapter<T>. That cast is unchecked at runtime and holds only because the
	 * preceding isAssignableFrom test tied T's raw type to the same class. A branch whose test and
	 * typeAdapter call name different classes would therefore fail only later, when the adapter
	 * meets an object of the wrong class.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		// Only the erased class is consulted, so type arguments are ignored. A request for
		// List<Price> has raw type List, matches no branch and returns null. Gson's own collection
		// handling then asks this factory again for Price itself.
		Class<? super T> rawType = type.getRawType();
		// isAssignableFrom is true when rawType is this class or any subclass or implementation of
		// it, so concrete subclasses of a model land here as well as the model type itself. Tests
		// run top to bottom and stop at the first hit. The list is alphabetical, but that order
		// only decides the outcome when one raw type is assignable to more than one listed class.
		if (ActivationConfirmArgs.class.isAssignableFrom(rawType)) {
			// A fresh adapter is built on each call. Gson keeps the adapter it receives for a
			// given type, so this normally runs once per type per Gson instance. The gson argument
			// is passed through unchanged, so the model's adapter works against the same
			// configuration that asked for it.
			return (TypeAdapter<T>) ActivationConfirmArgs.typeAdapter(gson);
		} else if (ActivationConfirmResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) ActivationConfirmResponse.typeAdapter(gson);
		} else if (ActivationInitArgs.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) ActivationInitArgs.typeAdapter(gson);
		} else if (ActivationInitResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) ActivationInitResponse.typeAdapter(gson);
		} else if (AddEmailBody.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) AddEmailBody.typeAdapter(gson);
		} else if (BillableTime.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) BillableTime.typeAdapter(gson);
		} else if (BlockedReason.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) BlockedReason.typeAdapter(gson);
		} else if (Card.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) Card.typeAdapter(gson);
		} else if (ChangePasswordArgs.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) ChangePasswordArgs.typeAdapter(gson);
		} else if (CodeNamePair.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) CodeNamePair.typeAdapter(gson);
		} else if (CompletePaymentOptionRequest.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) CompletePaymentOptionRequest.typeAdapter(gson);
		} else if (CompletePaymentOptionResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) CompletePaymentOptionResponse.typeAdapter(gson);
		} else if (Consent.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) Consent.typeAdapter(gson);
		} else if (CreditCardMandate.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) CreditCardMandate.typeAdapter(gson);
		} else if (CreditCardMandateInteractionRequest.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) CreditCardMandateInteractionRequest.typeAdapter(gson);
		} else if (DkvOptionRequest.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) DkvOptionRequest.typeAdapter(gson);
		} else if (EmailRegistrationResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) EmailRegistrationResponse.typeAdapter(gson);
		} else if (ErrorResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) ErrorResponse.typeAdapter(gson);
		} else if (ErrorResponseItem.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) ErrorResponseItem.typeAdapter(gson);
		} else if (ExternalProvider.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) ExternalProvider.typeAdapter(gson);
		} else if (FeedbackRequestBody.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) FeedbackRequestBody.typeAdapter(gson);
		} else if (FilterSettings.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) FilterSettings.typeAdapter(gson);
		} else if (Fine.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) Fine.typeAdapter(gson);
		} else if (GaragePoiInfo.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) GaragePoiInfo.typeAdapter(gson);
		} else if (GarageTransaction.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) GarageTransaction.typeAdapter(gson);
		} else if (GarageTransactionInitArgs.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) GarageTransactionInitArgs.typeAdapter(gson);
		} else if (GdprResult.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) GdprResult.typeAdapter(gson);
		} else if (HeatmapResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) HeatmapResponse.typeAdapter(gson);
		} else if (InitPaymentOptionRequest.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) InitPaymentOptionRequest.typeAdapter(gson);
		} else if (InitPaymentOptionResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) InitPaymentOptionResponse.typeAdapter(gson);
		} else if (LicensePlate.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) LicensePlate.typeAdapter(gson);
		} else if (LicensePlateRequest.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) LicensePlateRequest.typeAdapter(gson);
		} else if (Mandate.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) Mandate.typeAdapter(gson);
		} else if (MigrationInfoResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) MigrationInfoResponse.typeAdapter(gson);
		} else if (MigrationInfoTranslatedString.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) MigrationInfoTranslatedString.typeAdapter(gson);
		} else if (MsisdnConfirmResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) MsisdnConfirmResponse.typeAdapter(gson);
		} else if (Operator.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) Operator.typeAdapter(gson);
		} else if (OperatorCountry.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) OperatorCountry.typeAdapter(gson);
		} else if (ParkingPoiInfo.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) ParkingPoiInfo.typeAdapter(gson);
		} else if (ParkingStartStopInitArgs.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) ParkingStartStopInitArgs.typeAdapter(gson);
		} else if (ParkingTimeAmountInitArgs.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) ParkingTimeAmountInitArgs.typeAdapter(gson);
		} else if (ParkingTransaction.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) ParkingTransaction.typeAdapter(gson);
		} else if (PatchOperation.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) PatchOperation.typeAdapter(gson);
		} else if (PayFineInitRequest.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) PayFineInitRequest.typeAdapter(gson);
		} else if (PayFineRequest.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) PayFineRequest.typeAdapter(gson);
		} else if (PaymentMethodConfig.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) PaymentMethodConfig.typeAdapter(gson);
		} else if (PaymentOption.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) PaymentOption.typeAdapter(gson);
		} else if (PaymentProviderDetails.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) PaymentProviderDetails.typeAdapter(gson);
		} else if (Poi.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) Poi.typeAdapter(gson);
		} else if (PoiMetaData.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) PoiMetaData.typeAdapter(gson);
		} else if (PredictionArgs.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) PredictionArgs.typeAdapter(gson);
		} else if (PredictionItem.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) PredictionItem.typeAdapter(gson);
		} else if (PredictionLocation.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) PredictionLocation.typeAdapter(gson);
		} else if (PredictionTime.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) PredictionTime.typeAdapter(gson);
		} else if (PredictionUploadArgs.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) PredictionUploadArgs.typeAdapter(gson);
		} else if (PredictiveParkingWorkingHours.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) PredictiveParkingWorkingHours.typeAdapter(gson);
		} else if (Price.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) Price.typeAdapter(gson);
		} else if (ProfileCampaignCode.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) ProfileCampaignCode.typeAdapter(gson);
		} else if (PushTokenRegisterArgs.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) PushTokenRegisterArgs.typeAdapter(gson);
		} else if (RegisterBody.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) RegisterBody.typeAdapter(gson);
		} else if (ResetPasswordArgs.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) ResetPasswordArgs.typeAdapter(gson);
		} else if (SepaMandateRequest.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) SepaMandateRequest.typeAdapter(gson);
		} else if (SepaMandateResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) SepaMandateResponse.typeAdapter(gson);
		} else if (ServerInfo.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) ServerInfo.typeAdapter(gson);
		} else if (SubscriptionAvailability.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) SubscriptionAvailability.typeAdapter(gson);
		} else if (SubscriptionLanguage.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) SubscriptionLanguage.typeAdapter(gson);
		} else if (SubscriptionScreenValues.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) SubscriptionScreenValues.typeAdapter(gson);
		} else if (SubscriptionTenant.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) SubscriptionTenant.typeAdapter(gson);
		} else if (TemplateItemResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) TemplateItemResponse.typeAdapter(gson);
		} else if (TemplateRequest.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) TemplateRequest.typeAdapter(gson);
		} else if (TemplateResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) TemplateResponse.typeAdapter(gson);
		} else if (TimeStep.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) TimeStep.typeAdapter(gson);
		} else if (TokenResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) TokenResponse.typeAdapter(gson);
		} else if (Transaction.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) Transaction.typeAdapter(gson);
		} else if (TransactionAdditionalInfo.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) TransactionAdditionalInfo.typeAdapter(gson);
		} else if (TransactionVoucherInfo.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) TransactionVoucherInfo.typeAdapter(gson);
		} else if (TravipayProfile.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) TravipayProfile.typeAdapter(gson);
		} else if (UpdateOwnershipTypeArgs.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) UpdateOwnershipTypeArgs.typeAdapter(gson);
		} else if (UserCountry.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) UserCountry.typeAdapter(gson);
		} else if (UserMessage.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) UserMessage.typeAdapter(gson);
		} else if (VoucherListItemResponse.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) VoucherListItemResponse.typeAdapter(gson);
		} else if (WorkingHour.class.isAssignableFrom(rawType)) {
			return (TypeAdapter<T>) WorkingHour.typeAdapter(gson);
		} else if (ZoneColor.class.isAssignableFrom(rawType)) {
			// This is the last entry in the chain. A new model class needs both an import and a
			// branch of this shape, with the same class named in the test and in the typeAdapter
			// call.
			return (TypeAdapter<T>) ZoneColor.typeAdapter(gson);
		}
		// Null is the factory's way of declining, and Gson then tries the next registered factory.
		// Types such as String, primitives or unrelated classes walk the whole chain before
		// reaching this line. That costs one isAssignableFrom call per listed class for each type
		// Gson has not already resolved.
		return null;
	}
}
