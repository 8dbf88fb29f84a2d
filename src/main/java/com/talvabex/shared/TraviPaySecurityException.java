/*
 * IOException subtype with only a no-argument constructor and no message.
 */
package com.talvabex.shared;

import java.io.IOException;

public class TraviPaySecurityException extends IOException
{
    public TraviPaySecurityException() {
    }
}
