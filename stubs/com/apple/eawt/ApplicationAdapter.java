// Stand-in for Apple's com.apple.eawt.ApplicationAdapter: the base of a handler of the
// Mac application menu's events; no event is sent, so no handler is called here.
package com.apple.eawt;

/**
 * Unlike Apple's class, this one declares no handleAbout, handleQuit or other handler methods.
 */
public class ApplicationAdapter {

}
