/*
 * Maps a JSON reply carrying a message, a Boolean status and a block_status string; it has no data
 * payload, only these three values with plain getters and setters.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockUnBlockStatusModel {

    @Expose
    @SerializedName("message")
    public String message;
    /**
     * A boxed Boolean, so it is null rather than false when the reply omits "status".
     */
    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("block_status")
    public String blockStatus;

    public String getBlockStatus() {
        return blockStatus;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setBlockStatus(String blockStatus) {
        this.blockStatus = blockStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
