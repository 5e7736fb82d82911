package com.jgoodies.d.h;

/** 
 * <b>Null Object</b> pattern: a splash that does nothing.
 */
final class d implements e {
    private d()                             { }
    public void a()                  	{ }
    public void b()                     	{ }
    public void a(String message) 	{ }
    public void a(int percent) 	{ }

    d(c tag) {
        this();
    }
}
