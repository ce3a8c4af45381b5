/*
 * An empty type marked @Opaque, with no members or native bindings.
 */
package org.telvonex;

import com.googlecode.javacpp.annotation.Opaque;

@Opaque
public class Controller {

}
