package com.jgoodies.application;

import com.jgoodies.application.core.ApplicationListener;

/**
 * The exit contract under the name this package uses; it is the
 * application's one {@link ApplicationListener} contract.
 */
public interface ExitListener extends ApplicationListener {

}
