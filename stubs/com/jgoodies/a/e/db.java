// Stand-in for the binding library's value model under its short name.
package com.jgoodies.a.e;

import com.jgoodies.binding.value.ValueModel;

public interface db extends ValueModel {
}
