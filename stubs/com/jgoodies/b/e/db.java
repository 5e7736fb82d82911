// Stand-in for the binding library's value model under its short name (part 004).
package com.jgoodies.b.e;

import com.jgoodies.binding.value.ValueModel;

public interface db extends ValueModel {
}
