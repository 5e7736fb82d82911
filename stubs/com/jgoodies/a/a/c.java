// Stand-in for the binding library's component factory under its short name.
package com.jgoodies.a.a;

import com.jgoodies.binding.adapter.BasicComponentFactory;

public class c extends BasicComponentFactory {
}
