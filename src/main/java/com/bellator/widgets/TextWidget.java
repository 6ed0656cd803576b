package com.bellator.widgets;

import com.jme.image.Texture;
import com.jme.util.geom.BufferUtils;
import com.bellator.IResizeListener;
import com.bellator.util.Dimension;
import com.bellator.util.TextTextureBuilder;

import java.awt.Color;
import java.awt.Font;
import java.nio.FloatBuffer;

/**
 * A simple text widget that dynamically generates a texture containing the
 * desired text. If the text is updated, the texture is regenerated
 * automatically.
 */
public class TextWidget extends TextureWidget {
	private String text;
	private Texture textTexture;

	private int textureApplyMode = 1;
	private Color textColor = Color.black;
	private Font textFont = Font.decode("Sans-Serif").deriveFont(12)
			.deriveFont(Font.PLAIN);

	private int textUnit = 1;

	/**
	 * @return the desired texture apply mode for the text texture.
	 */
	public int getTextTextureApplyMode() {
		return textureApplyMode;
	}

	/**
	 * Sets the desired texture apply mode for the text texture.
	 * 
	 * @param textureApplyMode
	 *            the apply mode to use for the text texture.
	 */
	public void setTextTextureApplyMode(int textureApplyMode) {
		// Textures built later get this mode from setText.
		this.textureApplyMode = textureApplyMode;
		if (textTexture != null) {
			this.textTexture.setApply(textureApplyMode);
		}
	}

	/**
	 * @return the desired text color to use.
	 */
	public Color getTextColor() {
		return textColor;
	}

	/**
	 * Sets the desired color of the text.
	 * 
	 * @param textColor
	 *            the desired text color.
	 */
	public void setTextColor(Color textColor) {
		this.textColor = textColor;
		// Rebuilds the texture so the new color shows, because setText reads the color just
		// stored.
		setText(getText());
	}

	/**
	 * Sets the desired font to use when displaying the text.
	 * 
	 * @param textFont
	 *            the font to use when displaying or rendering the text.
	 */
	public void setFont(Font textFont) {
		// The font is only stored here and is used the next time setText builds a texture.
		this.textFont = textFont;
	}

	/**
	 * @return the texture unit used for the text texture. By default
	 *         this value is 1.
	 */
	public int getTextUnit() {
		return textUnit;
	}

	/**
	 * Sets the texture unit used for the text texture. By
	 * default, this is unit 1.
	 * 
	 * @param textUnit
	 *            the texture unit used for the text texture.
	 */
	public void setTextUnit(int textUnit) {
		this.textUnit = textUnit;
	}

	public TextWidget() {
		this("");
	}

	public TextWidget(String text) {
		// The initial text also serves as the widget name.
		super(text);
		// Each resize recomputes the texture coordinates for the content plus padding area, so the
		// text keeps its pixel size instead of being stretched.
		super.addResizeListener(new IResizeListener() {
			@Override
			public void resize(Dimension source) {
				resizeTexture(new Dimension(getSpacingAppearance()
						.getContentWidth()
						+ getSpacingAppearance().getPadding().getLeftPlusRight(),
						getSpacingAppearance().getContentHeight()
								+ getSpacingAppearance().getPadding()
										.getBottomPlusTop()));
			}
		});
		setText(text);
	}

	/**
	 * Maps the quad onto the centre of the text texture. Example: a 128 pixel wide texture on a 64
	 * wide area gives scaleWidth 2 and w 0.5, so u runs from 0.25 to 0.75.
	 */
	private void resizeTexture(Dimension dimension) {
		// There is no texture while the text is empty.
		if (textTexture == null) {
			return;
		}

		FloatBuffer buffer = BufferUtils.createVector2Buffer(4);
		int width = textTexture.getImage().getWidth();
		int height = textTexture.getImage().getHeight();
		float scaleWidth = (width / dimension.getWidth());
		float scaleHeight = (height / dimension.getHeight());
		float w = (1.0f / scaleWidth);
		float h = (1.0f / scaleHeight);

		// texture coordinates of the four corners, centred on the texture
		buffer.put(-w / 2 + .5f).put(h / 2 + .5f);
		buffer.put(-w / 2 + .5f).put(-h / 2 + .5f);
		buffer.put(w / 2 + .5f).put(-h / 2 + .5f);
		buffer.put(w / 2 + .5f).put(h / 2 + .5f);

		// The coordinates go on the text unit, so unit 0's coordinates are left as they are.
		background.setTextureBuffer(0, buffer, getTextUnit());
	}

	/**
	 * @return the texture that contains the widget's text.
	 */
	public Texture getTextTexture() {
		return textTexture;
	}

	/**
	 * @return the current text displayed.
	 */
	public String getText() {
		return text;
	}

	/**
	 * Sets the current text to be displayed.
	 * 
	 * @param text
	 *            the current text to be displayed.
	 */
	public void setText(String text) {
		setText(text, getTextColor());
	}

	/**
	 * Sets the current text to be displayed and its associated text color.
	 * 
	 * @param text
	 *            the current text to be displayed.
	 * @param textColor
	 *            the color to display the text.
	 */
	public void setText(String text, Color textColor) {
		this.text = text;
		this.textColor = textColor;
		// The empty string drops the texture and shrinks the widget to the minimum size of no text.
		if ("".equals(text)) {
			textTexture = null;
			setMinContentSize(new Dimension(1, 1));
			setSizeToMinSize();
			super.removeTexture(textUnit);
		} else {
			java.awt.Dimension dim = new java.awt.Dimension();

			// Ask our texture creator to create a texture for the text;
			// it stores the size of the text in dim.
			textTexture = TextTextureBuilder.buildTextTexture(text, textFont,
					textColor, dim);
			// When the area is larger than the text, coordinates leave the 0 to 1 range, so the
			// wrap mode decides what fills the margin.
			textTexture.setWrap(5);
			// textTexture is already assigned, so a resize caused by the size change below
			// measures the new image.
			setMinContentSize(new com.bellator.util.Dimension(dim.width,
					dim.height));
			updateMinSize();
			setSizeToMinSize();
			// Every build makes a new texture, so the stored apply mode has to be applied again.
			textTexture.setApply(getTextTextureApplyMode());
			super.setTexture(textTexture, textUnit);
		}
	}
}
