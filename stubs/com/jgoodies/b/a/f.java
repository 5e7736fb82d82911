// Stand-in for the binding library's text binding under its short name (part 004).
package com.jgoodies.b.a;

import com.jgoodies.binding.adapter.Bindings;

public class f extends Bindings {
}
