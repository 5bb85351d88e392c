package com.selvitro.data.http.core.bean.other;

import java.io.Serializable;

/**
 * Data of api/common/textConfigList.
 */
public class TextConfigBean implements Serializable {
}
