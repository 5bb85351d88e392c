package com.selvitro.data.http.core.bean.other;

import java.io.Serializable;

/**
 * One help entry.
 */
public class HelpListPageBean implements Serializable {
}
