/*
 * Empty opaque type: it declares no members, no native namespace and no header.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.annotation.Opaque;

@Opaque
public class BaseTriggerAction {
}
