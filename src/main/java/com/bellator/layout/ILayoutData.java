package com.bellator.layout;

/**
 * Data a widget carries for the layout of its container. No layout reads any yet.
 */
public interface ILayoutData {
}
