/*
 * Holds a goods listing as three parts: a description block with a title and DescribeArrayBean
 * entries, notice text as both a single string and a list, and the purchasable options as
 * GoodsPriceArrayBean entries. The nested types are static, so each can be created without an
 * outer instance. Only the nested types implement Serializable, so they can go through Java
 * serialization on their own while the outer object cannot. Apart from the toString methods, every
 * member is a plain field or accessor, and nothing is computed or validated.
 */
package com.selvitro.data.http.core.bean.my;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GoodListBean {

    private GoodsDescribeArrayBean goods_describe_array;
    private String goods_notice;
    /**
     * Getters return the stored object itself, so changing a returned list changes this bean;
     * lists are null until set, not empty.
     */
    private List<String> goods_notice_array;
    /**
     * Entries keep the order in which they were set; nothing here sorts or deduplicates them.
     */
    private List<GoodsPriceArrayBean> goods_price_array;

    public GoodsDescribeArrayBean getGoods_describe_array() {
        return goods_describe_array;
    }

    public String getGoods_notice() {
        return goods_notice;
    }

    public List<String> getGoods_notice_array() {
        return goods_notice_array;
    }

    public List<GoodsPriceArrayBean> getGoods_price_array() {
        return goods_price_array;
    }

    public void setGoods_describe_array(GoodsDescribeArrayBean goods_describe_array) {
        this.goods_describe_array = goods_describe_array;
    }

    public void setGoods_notice(String goods_notice) {
        this.goods_notice = goods_notice;
    }

    public void setGoods_notice_array(List<String> goods_notice_array) {
        this.goods_notice_array = goods_notice_array;
    }

    public void setGoods_price_array(List<GoodsPriceArrayBean> goods_price_array) {
        this.goods_price_array = goods_price_array;
    }

    /**
     * Groups a section title with its entries; iterating describe_array without a check throws
     * NullPointerException when it was never set.
     */
    public static class GoodsDescribeArrayBean implements Serializable {

        private String describe_title;
        private List<DescribeArrayBean> describe_array;

        public String getDescribe_title() {
            return describe_title;
        }

        public List<DescribeArrayBean> getDescribe_array() {
            return describe_array;
        }

        public void setDescribe_title(String describe_title) {
            this.describe_title = describe_title;
        }

        public void setDescribe_array(List<DescribeArrayBean> describe_array) {
            this.describe_array = describe_array;
        }

        /**
         * One feature line: a title, an icon URL, a vip string, a text mark, the value under the
         * JSON key default and an is_proprietary flag. vip is a String, not a boolean, so any test
         * on it compares text.
         */
        public static class DescribeArrayBean implements Serializable {

            private String title;
            private String vip;
            private String icon_url;
            private String text_mark;


            public String getDefaultX() {
                return defaultX;
            }

            public void setDefaultX(String defaultX) {
                this.defaultX = defaultX;
            }

            /**
             * The name default is a Java keyword, so the field is named defaultX and mapped back
             * to the JSON key default by SerializedName.
             */
            @SerializedName("default")
            private String defaultX;

            /**
             * Starts at 2 instead of 0, so an entry whose value is never set reads 2; a mapper
             * that builds objects through the no-argument constructor keeps this default when the
             * key is absent.
             */
            private int is_proprietary = 2;

            public int getIs_proprietary() {
                return is_proprietary;
            }

            public void setIs_proprietary(int is_proprietary) {
                this.is_proprietary = is_proprietary;
            }

            public String getText_mark() {
                return text_mark;
            }

            public void setText_mark(String text_mark) {
                this.text_mark = text_mark;
            }

            public String getTitle( ) {
                return title;
            }

            public String getVip() {
                return vip;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVip(String vip) {
                this.vip = vip;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            @Override
            public String toString() {
                // Includes all six fields and prints the default value under the Java name
                // defaultX.
                return "DescribeArrayBean{" +
                        "title='" + title + '\'' +
                        ", defaultX='" + defaultX + '\'' +
                        ", vip='" + vip + '\'' +
                        ", icon_url='" + icon_url + '\'' +
                        ", text_mark='" + text_mark + '\'' +
                        ", is_proprietary=" + is_proprietary +
                        '}';
            }
        }
    }

    /**
     * One price option: identifiers, a name and an alias, several price strings, counters and
     * flags, plus discount and urgent-price fields. Every price is a String, so any arithmetic
     * needs parsing first.
     */
    public static class GoodsPriceArrayBean implements Serializable {
        /**
         * These three fields start non-null: channel 0, discount price "0" and a fixed label.
         * Parsing the default price with Double.parseDouble("0") gives 0.0, while the same call on
         * an unset goods_price, which is null, throws NullPointerException.
         */
        private int pay_discount_channel = 0; //折扣支付渠道
        private String pay_discount_price = "0"; //折扣价格
        private String pay_discount_explanation = "推荐"; //折扣渠道说明

        /**
         * id is an int while goods_id and product_id are Strings, so the three identifiers cannot
         * be compared directly without conversion.
         */
        private int id;
        private String goods_id;
        private int goods_type;
        private String goods_name;
        private String goods_name_alias;
        /**
         * goods_price and goods_true_price are separate strings; nothing here relates them or
         * checks that they hold numbers.
         */
        private String goods_price;
        private String goods_true_price;
        private String goods_price_detail;
        private int goods_num;
        /**
         * is_hot and status are ints passed through unchanged; nothing here names or checks their
         * allowed values.
         */
        private int is_hot;
        private int status;
        private String remark;
        private String goods_marketing_label;
        /**
         * A boolean read through isSelec; it starts false and changes only through setSelec.
         */
        private boolean selec;
        private String product_id;
        private int is_urgent; //是否是紧急价格
        private String urgent_price; //紧急价格

        public int getPay_discount_channel( ) {
            return pay_discount_channel;
        }

        public void setPay_discount_channel( int pay_discount_channel ) {
            this.pay_discount_channel = pay_discount_channel;
        }

        public String getPay_discount_price( ) {
            return pay_discount_price;
        }

        public void setPay_discount_price( String pay_discount_price ) {
            this.pay_discount_price = pay_discount_price;
        }

        public String getPay_discount_explanation( ) {
            return pay_discount_explanation;
        }

        public void setPay_discount_explanation( String pay_discount_explanation ) {
            this.pay_discount_explanation = pay_discount_explanation;
        }

        public String getGoods_name_alias( ) {
            return goods_name_alias;
        }

        public void setGoods_name_alias( String goods_name_alias ) {
            this.goods_name_alias = goods_name_alias;
        }

        public int getId() {
            return id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_true_price() {
            return goods_true_price;
        }

        public String getGoods_price_detail() {
            return goods_price_detail;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public int getIs_hot() {
            return is_hot;
        }

        public int getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }

        public String getGoods_marketing_label() {
            return goods_marketing_label;
        }

        public boolean isSelec() {
            return selec;
        }

        public String getProduct_id() {
            return product_id;
        }

        public int getIs_urgent( ) {
            return is_urgent;
        }

        public void setIs_urgent( int is_urgent ) {
            this.is_urgent = is_urgent;
        }

        public String getUrgent_price( ) {
            return urgent_price;
        }

        public void setUrgent_price( String urgent_price ) {
            this.urgent_price = urgent_price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_true_price(String goods_true_price) {
            this.goods_true_price = goods_true_price;
        }

        public void setGoods_price_detail(String goods_price_detail) {
            this.goods_price_detail = goods_price_detail;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setGoods_marketing_label(String goods_marketing_label) {
            this.goods_marketing_label = goods_marketing_label;
        }

        public void setSelec(boolean selec) {
            this.selec = selec;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        @Override
        public String toString() {
            // Builds one line with the fields in a fixed order and the discount fields near the
            // end; goods_name_alias and is_urgent are not part of the output, so two options that
            // differ only in those print the same.
            return "GoodsPriceArrayBean{" +
                    "id=" + id +
                    ", goods_id='" + goods_id + '\'' +
                    ", goods_type=" + goods_type +
                    ", goods_name='" + goods_name + '\'' +
                    ", goods_price='" + goods_price + '\'' +
                    ", goods_true_price='" + goods_true_price + '\'' +
                    ", goods_price_detail='" + goods_price_detail + '\'' +
                    ", goods_num=" + goods_num +
                    ", is_hot=" + is_hot +
                    ", status=" + status +
                    ", remark='" + remark + '\'' +
                    ", goods_marketing_label='" + goods_marketing_label + '\'' +
                    ", selec=" + selec +
                    ", product_id='" + product_id + '\'' +
                    ", pay_discount_channel=" + pay_discount_channel +
                    ", pay_discount_price='" + pay_discount_price + '\'' +
                    ", pay_discount_explanation='" + pay_discount_explanation + '\'' +
                    ", urgent_price='" + urgent_price + '\'' +
                    '}';
        }
    }
}
