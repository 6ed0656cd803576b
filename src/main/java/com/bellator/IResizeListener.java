/*
 * Receives a widget's size each time that widget's size is set.
 */
package com.bellator;

import com.bellator.util.Dimension;

public interface IResizeListener {
	public void resize( Dimension size );
}
