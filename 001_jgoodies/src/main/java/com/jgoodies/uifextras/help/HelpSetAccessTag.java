package com.jgoodies.uifextras.help;

/**
 * Tag type for the package-private constructor of
 * <code>HelpEntityResolver</code>.
 *
 */
class HelpSetAccessTag {}
