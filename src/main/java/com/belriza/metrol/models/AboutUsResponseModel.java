/*
 * Holds a parsed JSON reply with a message, a Boolean status and a single Data object, each filled
 * from the JSON key given in its SerializedName.
 */
package com.belriza.metrol.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutUsResponseModel {

    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("status")
    public Boolean status;
    /**
     * data is one object, not a list as in the other response wrappers here, and it stays null
     * when the reply has no "data" key.
     */
    @Expose
    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * Data is a non-static inner class, so building one in Java code needs an enclosing
     * AboutUsResponseModel instance; it holds one s_id, s_key, s_value record as strings.
     */
    public class Data {

        @Expose
        @SerializedName("s_id")
        public String sId;
        @Expose
        @SerializedName("s_key")
        public String sKey;
        @Expose
        @SerializedName("s_value")
        public String sValue;

        public String getSId() {
            return sId;
        }

        public String getSKey() {
            return sKey;
        }

        public String getSValue() {
            return sValue;
        }

        public void setSId(String sId) {
            this.sId = sId;
        }

        public void setSKey(String sKey) {
            this.sKey = sKey;
        }

        public void setSValue(String sValue) {
            this.sValue = sValue;
        }

    }
}
