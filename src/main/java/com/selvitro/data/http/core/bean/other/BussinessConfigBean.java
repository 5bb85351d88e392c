/*
 * Carries three String settings as public fields with matching getters and setters, so callers can
 * use either. Unlike the other beans in these files, it does not implement Serializable.
 */
package com.selvitro.data.http.core.bean.other;

public class BussinessConfigBean {
    public String urgent_status;
    public String paid_fn_list;
    public String chat_record_middle_page;

    public String getChat_record_middle_page() {
        return chat_record_middle_page;
    }

    public String getPaid_fn_list() {
        return paid_fn_list;
    }

    public String getUrgent_status() {
        return urgent_status;
    }

    public void setChat_record_middle_page(String chat_record_middle_page) {
        this.chat_record_middle_page = chat_record_middle_page;
    }

    public void setPaid_fn_list(String paid_fn_list) {
        this.paid_fn_list = paid_fn_list;
    }

    public void setUrgent_status(String urgent_status) {
        this.urgent_status = urgent_status;
    }

    /**
     * The output shows urgent_status and paid_fn_list only, so chat_record_middle_page never
     * appears when the object is printed or logged.
     */
    @Override
    public String toString() {
        return "BussinessConfigBean{" +
                "urgent_status='" + urgent_status + '\'' +
                ", paid_fn_list='" + paid_fn_list + '\'' +
                '}';
    }
}
