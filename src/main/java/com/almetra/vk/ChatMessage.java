/*
 * A Gson model of one message as received: its text, forwarded messages nested as more ChatMessage
 * objects, action fields, sender and chat ids, the out flag, and a chat's photo and title. The
 * fields have only getters; Gson fills them by their serialized names.
 */
package com.almetra.vk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatMessage {

    @Expose
    @SerializedName("body")
    private String body;
    /**
     * Forwarded messages use this same type, so nesting goes as deep as the JSON does. The list
     * stays null when the key is absent.
     */
    @Expose
    @SerializedName("fwd_messages")
    private List<ChatMessage> targetFwdMessage;
    @Expose
    @SerializedName("action")
    private String action;
    @Expose
    @SerializedName("action_text")
    private String actionText;
    /**
     * A numeric key that is missing from the JSON leaves its field at 0, because the class's
     * default constructor starts primitives at zero.
     */
    @Expose
    @SerializedName("user_id")
    private int userId;
    @Expose
    @SerializedName("chat_id")
    private int chatId;
    @Expose
    @SerializedName("out")
    private int out;
    @Expose
    @SerializedName("photo_100")
    private String dialogPhoto100;
    @Expose
    @SerializedName("title")
    private String title;

    public String getBody() {
        return body;
    }

    public List<ChatMessage> getTargetFwdMessage() {
        return targetFwdMessage;
    }

    public String getAction() {
        return action;
    }

    public String getActionText() {
        return actionText;
    }

    public int getUserId() {
        return userId;
    }

    public int getChatId() {
        return chatId;
    }

    public int getOut() {
        return out;
    }

    public String getDialogPhoto100() {
        return dialogPhoto100;
    }

    public String getTitle() {
        return title;
    }
}
