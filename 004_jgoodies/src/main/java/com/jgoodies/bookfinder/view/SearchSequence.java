/*
 * Runs a scripted sequence on the main frame. startSearch disables a model action, resets the
 * model's search display and then drives one combined animation with a new timer. buildAnimation
 * appends steps in a fixed order, each aimed at a view taken from the frame's content builder: the
 * details, top, center, left and right side views and both status bar halves, mostly separated by
 * pause steps. The frame's glass pane helper creates each non-pause step. The disabled action is
 * handed to an EnableActionListener that is attached to the animation before timer.b() is called.
 */
package com.jgoodies.bookfinder.view;

import com.jgoodies.bookfinder.model.MainModel;
import com.jgoodies.application.core.Application;

import java.awt.Dimension;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JComponent;

/**
 * Builds and starts the search sequence animation.
 */
public final class SearchSequence {

    /**
     * Model whose action is disabled and whose search display is reset by startSearch.
     */
    private final MainModel controller;
    /**
     * Frame that supplies the content builder holding the target views and the glass pane helper
     * used as animator.
     */
    private final MainFrame context;

    /**
     * Holds the action name and the step texts, looked up by index below; built during class
     * initialization through prepareChars and revealString.
     */
    private static final String[] TEXTS = {
        revealString(prepareChars("")), revealString(prepareChars("")),
        revealString(prepareChars("")), revealString(prepareChars("")),
        revealString(prepareChars("")), revealString(prepareChars("")),
        revealString(prepareChars("")), revealString(prepareChars("")),
        revealString(prepareChars("")), revealString(prepareChars(""))};

    // Instance Creation ******************************************************

    public SearchSequence(MainModel controller, MainFrame context) {
        this.controller = controller;
        this.context = context;
    }

    public void startSearch() {
        // The action is looked up on the controller under TEXTS[9] and disabled before anything
        // else changes.
        final Action action = Application.getAction(controller, TEXTS[9]);
        action.setEnabled(false);
        getAnimator().a(true);
        // These model calls run before buildAnimation, which reads its target views from the
        // frame's content builder.
        getController().setSearchContentsBlank();
        getController().showDetails();
        getController().showActivity("", "");
        com.jgoodies.a.l animation = buildAnimation();
        com.jgoodies.a.bb timer = new com.jgoodies.a.bb(animation, 25);
        // The listener receives this sequence along with the disabled action; animatorOf exists so
        // that listener classes can reach the private animator.
        animation.a(new EnableActionListener(this, action));
        timer.b();
    }

    private com.jgoodies.a.l buildAnimation() {
        // Steps are kept in insertion order, and the whole list is passed to z.a at the end.
        List<com.jgoodies.a.l> animations = new LinkedList<com.jgoodies.a.l>();

        animations.add(getAnimator().a(getDetailsView()));

        // Pause steps of 500 or 1000 separate most visible steps; the visible steps are given 2500
        // or 3000.
        animations.add(com.jgoodies.a.z.a(500L));
        animations.add(
            getAnimator().a(
                3000L,
                TEXTS[7], getDetailsView(),
                new Dimension(300, 40), 4));

        animations.add(com.jgoodies.a.z.a(500L));
        animations.add(
            getAnimator().a(
                2500L,
                TEXTS[8], getDetailsModel()
                        .getTopView(), new Dimension(100, 40), 0));

        animations.add(com.jgoodies.a.z.a(500L));
        animations.add(
            getAnimator().a(getDetailsModel().getCenterView(), getDetailsModel().getLeftSideView(),
                getDetailsModel().getRightSideView()));

        animations.add(com.jgoodies.a.z.a(1000L));
        animations.add(
            getAnimator().a(
                3000L,
                TEXTS[0], getDetailsModel()
                        .getStatusBar().getLeftView(), new Dimension(140, 40)));

        animations.add(com.jgoodies.a.z.a(1000L));
        animations.add(
            getAnimator().b(
                3000L,
                TEXTS[6],
                getDetailsModel().getStatusBar().getRightView(), new Dimension(200, 40)));

        animations.add(com.jgoodies.a.z.a(1000L));
        animations.add(
            getAnimator().b(
                2500L,
                TEXTS[5],
                getDetailsModel().getCenterView(), new Dimension(220, 40),
                3));

        // From here on, several steps follow the previous one directly, with no pause step between
        // them.
        animations
                .add(getAnimator().a(getDetailsModel().getLeftSideView(), getDetailsModel().getRightSideView()));

        animations.add(com.jgoodies.a.z.a(500L));
        animations.add(
            getAnimator().a(
                2500L,
                TEXTS[2],
                getDetailsModel().getLeftSideView(), new Dimension(100, 40),
                0));

        animations.add(
            getAnimator().b(
                3000L,
                TEXTS[3],
                getDetailsModel().getLeftSideView(), new Dimension(210, 40)));

        animations.add(getAnimator().a(getDetailsModel().getRightSideView()));

        animations.add(com.jgoodies.a.z.a(500L));
        animations.add(
            getAnimator().a(
                2500L,
                TEXTS[1],
                getDetailsModel().getRightSideView(), new Dimension(100, 40),
                0));

        animations.add(
            getAnimator().b(
                3000L,
                TEXTS[4],
                getDetailsModel().getRightSideView(), new Dimension(240, 40),
                4));

        // The sequence ends with getAnimator().b(), right after the last right-side step.
        animations.add(getAnimator().b());

        return com.jgoodies.a.z.a(animations);
    }

    private MainModel getController() {
        return controller;
    }

    private MainFrame getContext() {
        return context;
    }

    /**
     * Despite its name, this returns the frame's MainPanel from getContentBuilder; every target
     * view comes from it.
     */
    private MainPanel getDetailsModel() {
        return getContext().getContentBuilder();
    }

    private JComponent getDetailsView() {
        return getDetailsModel().getDetailsView();
    }

    /**
     * Each call asks the frame again, so every step uses the helper the frame holds while the list
     * is built.
     */
    private com.jgoodies.a.c.d getAnimator() {
        return getContext().getGlassPaneHelper();
    }

    // Accessor for the action listener class in this package
    static com.jgoodies.a.c.d animatorOf(SearchSequence sequence) {
        // Gives the listener class in this package access to the private animator.
        return sequence.getAnimator();
    }

    // String Masking *********************************************************

    private static char[] prepareChars(String s) {
        // A one-character literal is also XORed with 0x5e here, so prepareChars and revealString
        // are always used as a pair.
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x5e;
        }
        return chars;
    }

    private static String revealString(char[] chars) {
        // The keys cycle by i % 5 through 80, 57, 98, 101 and 94; index 6 reuses 57, the key of
        // index 1.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 80;
                    break;
                case 1:
                    key = 57;
                    break;
                case 2:
                    key = 98;
                    break;
                case 3:
                    key = 101;
                    break;
                default:
                    key = 94;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
