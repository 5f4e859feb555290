package com.belriza.metrol.models;

import f.g.c.y.a_2;
import f.g.c.y.c_2;

/**
 * Response wrapper whose payload is a single Data object rather than a list. status is a boxed
 * Boolean, so it is null when absent; unboxing it directly throws NullPointerException.
 */
public class AboutUsResponseModel {

    @a_2
    @c_2("message")
    public String message;
    @a_2
    @c_2("status")
    public Boolean status;
    @a_2
    @c_2("data")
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
     * Data is an inner (non-static) class, so each instance holds a reference to an enclosing
     * AboutUsResponseModel. Creating one with plain new needs an outer instance.
     */
    public class Data {

        @a_2
        @c_2("s_id")
        public String sId;
        @a_2
        @c_2("s_key")
        public String sKey;
        @a_2
        @c_2("s_value")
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
