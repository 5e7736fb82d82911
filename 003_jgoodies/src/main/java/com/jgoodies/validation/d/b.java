package com.jgoodies.validation.d;

import com.jgoodies.validation.i;
import com.jgoodies.validation.util.DefaultValidationResultModel;

/**
 * The default validation result model under the name the demos use.
 */
public class b extends DefaultValidationResultModel implements i {
}
