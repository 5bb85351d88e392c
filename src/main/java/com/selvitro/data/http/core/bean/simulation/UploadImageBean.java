/*
 * Wraps one string, the relative path of the stored image, read through a single getter.
 */
package com.selvitro.data.http.core.bean.simulation;

import java.io.Serializable;

/**
 * An uploaded image: the path to send back as image_path_name.
 */
public class UploadImageBean implements Serializable {
    private String img_url_relative;

    public String getImg_url_relative() {
        return img_url_relative;
    }
}
