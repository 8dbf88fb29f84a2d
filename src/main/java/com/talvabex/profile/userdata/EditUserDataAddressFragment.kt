/*
 * Shows and edits the address part of a user-data form, backed by a view model shared with the
 * hosting activity. Observers registered in setupViewModel fill the country spinner and the text
 * fields, and react to the view model's signals. A submit signal copies the field text into the
 * shared form model. A validate signal marks missing fields, and a map of keyed errors is routed
 * to fields or to a dialog. Spinner positions are offset by one hint row. The fiscal-number field
 * is shown only when the tenant supports tax numbers and the selected country is Italy.
 */
package com.talvabex.profile.userdata

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.talvabex.appcore.extentions.observeNonNull
import com.talvabex.appcore.extentions.showError
import com.talvabex.appcore.managers.TenantManager
import com.talvabex.appcore.managers.TenantUtils
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.InputFilters
import com.talvabex.appcore.utils.OnItemSelectedListenerAdapter
import com.talvabex.appcore.utils.TextUtils
import com.talvabex.appcore.widgets.SimpleErrorDialog
import com.talvabex.core.managers.LocaleManager
import com.talvabex.core.model.OperatorCountry
import com.talvabex.core.model.ProfileEditArgs
import com.talvabex.profile.R
import com.talvabex.profile.databinding.FragmentEditUserDataAddressBinding
import com.talvabex.profile.di.EditUserDataComponent

import javax.inject.Inject

class EditUserDataAddressFragment : Fragment(R.layout.fragment_edit_user_data_address) {

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

  // Shared with the hosting activity so all edit pages use the same form model
  private val viewModel: EditUserDataViewModel by activityViewModels { viewModelFactory }

  private var binding: FragmentEditUserDataAddressBinding? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Injection must run before the activityViewModels delegate is first read, since its factory
    // lambda uses viewModelFactory.
    ComponentProvider.from<EditUserDataComponent>(context).inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setupViewModel()
    binding = FragmentEditUserDataAddressBinding.bind(view).apply {
      spinnerCountry?.onItemSelectedListener = object : OnItemSelectedListenerAdapter() {
        override fun onItemSelected(itemPosition: Int) {
          // Position 0 is the hint entry, so country indices are shifted by one
          viewModel.selectCountry(itemPosition - 1)
          if (TenantUtils.supportsTaxNumber(TenantManager.activeTenant)) {
            // A null selected country compares unequal to "IT", so the fiscal field is hidden.
            binding?.fiscalLayout?.isVisible = ISO_ITALY == viewModel.selectedCountry?.countryIso()
          }
        }
      }
    }
    // Input passes through the filters in order: it keeps alphanumerics, upper-cases them and caps
    // the length at 16 characters.
    binding?.editFiscalNumber?.filters = arrayOf(
      InputFilters.alphanumerics(),
      InputFilters.ALL_CAPS,
      InputFilters.maxLength(16)
    )
  }

  override fun onDestroyView() {
    // Every handler reads binding through a null-safe call, so events arriving after this point
    // touch no views.
    binding = null
    super.onDestroyView()
  }

  /**
   * The activity-scoped view model needs an attached activity; without one, no observers are
   * registered and the result is null.
   */
  private fun setupViewModel() = if (activity == null) null else {
    observeCountries()
    observeProfile()
    observeSubmitUserInput()
    observeFormErrors()
    observeValidateUserInput()
  }

  private fun observeValidateUserInput() {
    observeNonNull(viewModel.observeValidateUserInput()) { data ->
      performValidation(data)
    }

  }

  private fun observeFormErrors() {
    observeNonNull(viewModel.observeFormErrors()) { errors ->
      setErrors(errors)
    }
  }

  private fun observeCountries() {
    observeNonNull(viewModel.observeCountries()) { countries ->
      setupCountries(countries)
    }
  }

  private fun observeSubmitUserInput() {
    observeNonNull(viewModel.observeSubmitUserData()) {
      updateFormModel()
    }
  }

  private fun updateFormModel() {
    val formModel = viewModel.formModel
    // A missing binding or text writes an empty string rather than leaving the old value.
    formModel.streetName = binding?.editStreetName?.text?.toString() ?: ""
    formModel.streetNumber = binding?.editHouseNumber?.text?.toString() ?: ""
    formModel.postalCode = binding?.editZip?.text?.toString() ?: ""
    formModel.city = binding?.editCity?.text?.toString() ?: ""
    // With no country selected, countryId and taxNumber are left as they were. A non-Italian
    // country also leaves taxNumber unchanged.
    viewModel.selectedCountry?.let {
      formModel.countryId = it.id()
      if (ISO_ITALY == it.countryIso()) {
        binding?.editFiscalNumber?.let { editFiscalNumber ->
          formModel.taxNumber = editFiscalNumber.text.toString()
        }
      }
    }
  }

  private fun observeProfile() {
    // Only non-empty profile values overwrite a field, so blank values never clear what is already
    // shown.
    observeNonNull(viewModel.observeProfile()) { profile ->
      if (TextUtils.isNotEmpty(profile.streetName())) {
        binding?.editStreetName?.setText(profile.streetName())
      }
      if (TextUtils.isNotEmpty(profile.streetNumber())) {
        binding?.editHouseNumber?.setText(profile.streetNumber())
      }
      if (TextUtils.isNotEmpty(profile.city())) {
        binding?.editCity?.setText(profile.city())
      }
      if (TextUtils.isNotEmpty(profile.postalCode())) {
        binding?.editZip?.setText(profile.postalCode())
      }
      if (TenantUtils.supportsTaxNumber(TenantManager.activeTenant)) {
        // Visibility is recomputed here because a country may already be selected when the profile
        // arrives.
        binding?.fiscalLayout?.isVisible = ISO_ITALY == viewModel.selectedCountry?.countryIso()
      }
      if (TextUtils.isNotEmpty(profile.personalTaxNumber())) {
        binding?.editFiscalNumber?.setText(profile.personalTaxNumber())
      }
    }
  }

  /**
   * A valid field gets null, which clears its error. An invalid one shows the shared "missing"
   * template filled with that field's hint text.
   */
  private fun performValidation(formModel: ProfileEditArgs) {
    binding?.textInputStreetName?.showError(
      when (formModel.isStreetNameValid()) {
        true -> null
        false -> context?.getString(
          R.string.profile_form_field_missing,
          getString(R.string.profile_form_hint_street_name)
        )
      }
    )
    binding?.textInputHouseNumber?.showError(
      when (formModel.isStreetNumberValid()) {
        true -> null
        false -> context?.getString(
          R.string.profile_form_field_missing,
          getString(R.string.profile_form_hint_house_number)
        )
      }
    )
    binding?.textInputCity?.showError(
      when (formModel.isCityValid()) {
        true -> null
        false -> context?.getString(
          R.string.profile_form_field_missing,
          getString(R.string.profile_form_hint_city)
        )
      }
    )
    binding?.textInputZip?.showError(
      when (formModel.isPostalCodeValid()) {
        true -> null
        false -> context?.getString(
          R.string.profile_form_field_missing,
          getString(R.string.profile_form_hint_zip)
        )
      }
    )
    when (formModel.isCountryIdValid()) {
      // A missing country is reported in a dialog, because the spinner has no error slot.
      false -> showError(getString(R.string.profile_form_country_missing))
      true -> Unit
    }
    // The tax number is required only for Italy and is read from the form model, which
    // updateFormModel fills.
    val isTaxNumberMissing = when (ISO_ITALY == viewModel.selectedCountry?.countryIso()) {
      true -> formModel.taxNumber.isNullOrEmpty()
      false -> false
    }
    binding?.textInputFiscalNumber?.showError(
      when (isTaxNumberMissing) {
        true -> context?.getString(
          R.string.profile_form_field_missing,
          getString(R.string.profile_edit_user_data_tax_number_label)
        )
        false -> null
      }
    )
  }

  private fun setErrors(errors: HashMap<String, String>) {
    // Empty messages are skipped. The country key and unknown keys open a dialog and end the loop,
    // so one call opens at most one dialog. HashMap order decides which field errors are shown
    // before that happens.
    for (entry in errors.entries) {
      val key: String = entry.key
      val error: String = entry.value
      if (error.isEmpty()) {
        continue
      }
      when (key) {
        "streetName" -> {
          binding?.textInputStreetName?.showError(error)
        }
        "streetNumber" -> {
          binding?.textInputHouseNumber?.showError(error)
        }
        "postalCode" -> {
          binding?.textInputZip?.showError(error)
        }
        "city" -> {
          binding?.textInputCity?.showError(error)
        }
        "country_id" -> {
          showError(error)
          break
        }
        else -> {
          showError(error)
          break
        }
      }
    }
  }

  private fun setupCountries(countries: List<OperatorCountry>) {
    // The hint text is row 0. Without a context, no hint is added and no adapter is set.
    val countryDataList: MutableList<String> = arrayListOf()
    context?.let {
      countryDataList.add(it.getString(R.string.profile_form_hint_country))
    }
    countries.forEach { country ->
      countryDataList.add(country.name())
    }
    // The view model's index is relative to the countries list. For example, 4 becomes spinner row
    // 5, and -1 becomes the hint row 0.
    val selectPosition = viewModel.getSelectedCountryIndex(
      LocaleManager.getDefaultLanguageCode(resources)
    ) + 1
    context?.let {
      val adapter = EditUserCountryAdapter(
        it,
        R.layout.item_edit_profile_country,
        android.R.id.text1,
        countryDataList
      )
      binding?.spinnerCountry?.adapter = adapter
      // A selection is set only when at least one country follows the hint.
      if (countryDataList.size > 1) {
        binding?.spinnerCountry?.setSelection(selectPosition)
      }
    }
  }

  private fun showError(error: String) {
    // Both the country error and any error with an unrecognised key are shown through this dialog.
    SimpleErrorDialog.Builder(error).show(this)
  }

  companion object {
    /**
     * This code is compared with each country's countryIso() to decide whether the fiscal field is
     * shown and required.
     */
    private const val ISO_ITALY = "IT"
  }
}
