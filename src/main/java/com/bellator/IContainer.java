/*
 * Defines a parent widget in the tree: it adds, removes and lists children, lays them out, and
 * steps through them for key traversal.
 */
package com.bellator;

import java.util.List;

public interface IContainer extends IWidget {

  IWidget getNextWidget(IWidget currentWidget);

  IWidget getPreviousWidget(IWidget currentWidget);

  IWidget getNextTraversableWidget(IWidget from);

  IWidget getPreviousTraversableWidget(IWidget from);

  boolean isKeyTraversalRoot();

  void layout();

  void addWidget(IWidget widget);

  void addWidget(IWidget widget, int position);

  void removeWidget(IWidget widget);

  List<IWidget> getContent();

}
