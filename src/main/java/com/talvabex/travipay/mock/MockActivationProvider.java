/*
 * Keeps a single Activation in memory and never persists it. The activation starts as fixed test
 * values, and saving, registering or clearing replaces it. status evaluates the current activation
 * against the application instance, and registerWithHE does nothing.
 */
package com.talvabex.travipay.mock;

import com.talvabex.shared.activation.Activation;
import com.talvabex.shared.activation.ActivationStatus;
import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.travipay.MyApplication;

import java.io.IOException;

class MockActivationProvider implements ActivationProvider {

	Activation activation;

	public MockActivationProvider() {
		activation = Activation.create("sdfaysdf", "sadfsdf", "+4989898989898", null);
	}

	@Override
	public void saveActivation(Activation data) {
		activation = data;
	}

	@Override
	public Activation getActivation() {
		return activation;
	}

	@Override
	public ActivationStatus status() {

		// Throws if activation is null, which can happen after saveActivation(null).
		return activation.status(MyApplication.getInstance());
	}

	@Override
	public void initRegister(String userId, String msisdn) {
		activation = Activation.create(userId, null, msisdn, null);
	}

	@Override
	public void confirmRegister(String secretKey) throws IOException {
		// Keeps the current userID, msisdn and simId and swaps in only the secret key. Without a
		// prior initRegister, the constructor's values supply those three.
		activation = Activation.create(activation.userID(), secretKey, activation.msisdn(), activation.simId());
	}

	@Override
	public void registerWithHE(String msisdn, String userID, String secretKey) {
	}

	@Override
	public void clearActivation() {
		activation = Activation.createEmpty();
	}
}
