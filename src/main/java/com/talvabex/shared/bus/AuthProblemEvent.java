package com.talvabex.shared.bus;

/**
 * Should be posted if authentication problem is encountered
 */
public class AuthProblemEvent {

}
