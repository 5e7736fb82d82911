// Stand-in for the binding library's bean base under its short name: the program's bean base.
package com.jgoodies.a.b;

import com.jgoodies.common.bean.Bean;

public abstract class i extends Bean {

	public static boolean c_2;

}
