// Stand-in for the binding library's bean base under its short name (part 004):
// the program's bean base.
package com.jgoodies.b.b;

import com.jgoodies.common.bean.Bean;

public abstract class i extends Bean {
}
