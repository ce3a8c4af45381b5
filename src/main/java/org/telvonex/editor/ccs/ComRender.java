/*
 * Binds the native cocostudio ComRender component, which holds a Node that getNode and setNode
 * read and replace. create builds it empty or around a node with a component name, and cast views
 * any Component as a ComRender.
 */
package org.telvonex.editor.ccs;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;

import org.telvonex.Component;
import org.telvonex.d2.Node;

@Opaque
@Namespace("cocostudio")
@Platform(include="cocostudio/CCComRender.h" )
public class ComRender extends Component{
	
	public ComRender(Pointer p){
		super(p);
	}
	
	public static ComRender cast(Component c){
		return cast(c, ComRender.class);
	}
	public static native ComRender create();
	public static native ComRender create(Node node, String comName);
	public native Node getNode();
	public native void setNode(Node node);
}
