package com.belriza.metrol.models;

import f.g.c.y.a_2;
import f.g.c.y.c_2;

/**
 * Response for a block or unblock action. blockStatus is kept as a String, so callers compare text
 * rather than a flag.
 */
public class BlockUnBlockStatusModel {

    @a_2
    @c_2("message")
    public String message;
    @a_2
    @c_2("status")
    public Boolean status;
    @a_2
    @c_2("block_status")
    public String blockStatus;

    public String getBlockStatus() {
        return blockStatus;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns a boxed Boolean that may be null. Compare with Boolean.TRUE.equals rather than
     * unboxing.
     */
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
