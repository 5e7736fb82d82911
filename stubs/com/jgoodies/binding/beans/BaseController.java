// Stand-in for the binding library's bean base under this name: the program's bean base.
package com.jgoodies.binding.beans;

import com.jgoodies.common.bean.Bean;

public abstract class BaseController extends Bean {
}
