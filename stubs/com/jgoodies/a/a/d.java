// Stand-in for the binding library's text binding under its short name.
package com.jgoodies.a.a;

import com.jgoodies.binding.adapter.Bindings;

public class d extends Bindings {
}
