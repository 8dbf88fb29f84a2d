/*
 * Declares the activation contract: start registration by phone and email or with a partner key,
 * device id and API URL, confirm it by transaction id, and read, save, clear or report the stored
 * Activation and its status.
 */
package com.talvabex.shared.activation.service;

import com.talvabex.shared.activation.Activation;
import com.talvabex.shared.activation.ActivationStatus;

import java.io.IOException;

public interface ActivationProvider {

    void initRegister(String registerPhone, String email);

    void registerWithHE(String partnerKey, String deviceId, String apiUrl);

    void confirmRegister(String transactionId) throws IOException;

    void clearActivation();

    Activation getActivation();

    ActivationStatus status();

    void saveActivation(Activation activation);

}
