package com.jgoodies.common.base;

import com.jgoodies.common.bean.Bean;

/**
 * The program's bean base under the name its callers here use.
 */
public abstract class BaseController extends Bean {
}
