// Stand-in for the binding library's component factory under its short name (part 004).
package com.jgoodies.b.a;

import com.jgoodies.binding.adapter.BasicComponentFactory;

public class e extends BasicComponentFactory {
}
