package com.jgoodies.bookfinder.view;

import javax.swing.JLabel;

/**
 * Implements a color fade between two pairs of labels.
 */
final class LabelColorFade extends com.jgoodies.animation.AbstractAnimation {

	private final JLabel fromTitle;
	private final JLabel fromSubtitle;
	private final JLabel toTitle;
	private final JLabel toSubtitle;

	/**
	 * Constructs a LabelColorFade with the given duration for
	 * the source and target labels.
	 * 
	 * @param durationMs
	 *            the duration of the animation
	 * @param fromTitle
	 *            source title label
	 * @param fromSubtitle
	 *            source subtitle label
	 * @param toTitle
	 *            target title label
	 * @param toSubtitle
	 *            target subtitle label
	 */
	public LabelColorFade(long durationMs, JLabel fromTitle, JLabel fromSubtitle, JLabel toTitle, JLabel toSubtitle) {
		super(durationMs, true);

		this.fromTitle = fromTitle;
		this.fromSubtitle = fromSubtitle;
		this.toTitle = toTitle;
		this.toSubtitle = toSubtitle;
	}

	/**
	 * Sets the foreground colors of the labels.
	 * 
	 * @param animProgress
	 *            the current animation progress
	 */
	@Override
	protected final void b(long animProgress) {
		if (animProgress == 0) {
			return;
		}
		int alpha = (int) ((255 * animProgress) / a());
		int oppositeAlpha = 255 - alpha;

		fromTitle.setForeground(HeaderPanel.grayColorFor(alpha));
		fromSubtitle.setForeground(HeaderPanel.orangeColorFor(alpha));

		toTitle.setForeground(HeaderPanel.grayColorFor(oppositeAlpha));
		toSubtitle.setForeground(HeaderPanel.orangeColorFor(oppositeAlpha));
	}

}
