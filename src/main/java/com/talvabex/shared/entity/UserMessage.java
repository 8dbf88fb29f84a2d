/*
 * Holds a titled message with an ID; the two-argument constructor leaves messageID at 0.
 */
package com.talvabex.shared.entity;

public class UserMessage {
    public String title;
    public String content;

    public int messageID;

    public UserMessage() {
    }
    public UserMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
