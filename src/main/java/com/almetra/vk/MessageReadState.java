/*
 * Gson data holder for a message's read state: inbound and outbound read markers, an optional
 * nested ChatMessage and an id, all reached through plain getters and setters.
 */
package com.almetra.vk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageReadState {
    @SerializedName("nil")
    private Long id;
    @SerializedName("in_read")
    @Expose
    private Long inRead;
    @SerializedName("out_read")
    @Expose
    private Long outRead;
    @SerializedName("message")
    @Expose
    private ChatMessage message;

    public Long getId() {
        return id;
    }

    public Long getInRead() {
        return inRead;
    }

    public Long getOutRead() {
        return outRead;
    }

    public ChatMessage getMessage() {
        return message;
    }

    public void setMessage(ChatMessage message) {
        this.message = message;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInRead(Long inRead) {
        this.inRead = inRead;
    }

    public void setOutRead(Long outRead) {
        this.outRead = outRead;
    }
}
