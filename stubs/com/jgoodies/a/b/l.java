// Stand-in for the binding library's bean base under this short name (part 003):
// the program's bean base.
package com.jgoodies.a.b;

import com.jgoodies.common.bean.Bean;

public abstract class l extends Bean {
}
