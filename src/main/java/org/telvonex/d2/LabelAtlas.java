/*
 * Binds the cocos2d label atlas, a label drawn from a character map. Instances come from a create
 * overload or are set up through an initWithString overload, each taking the text plus a char map
 * file name or a texture, optionally with item width, item height and the starting character. The
 * getString and setString overrides replace the Label versions with native calls.
 */
package org.telvonex.d2;

import com.googlecode.javacpp.Pointer;
import com.googlecode.javacpp.annotation.Const;
import com.googlecode.javacpp.annotation.Namespace;
import com.googlecode.javacpp.annotation.Opaque;
import com.googlecode.javacpp.annotation.Platform;
import com.googlecode.javacpp.annotation.StdString;

import org.telvonex.base.Ref;

@Namespace("cocos2d")
@Opaque
@Platform(include = "CCLabelAtlas.h")
public class LabelAtlas extends AtlasNode {

    public LabelAtlas() {
    }

    /**
     * Wraps an existing native object instead of creating a new one.
     */
    public LabelAtlas(Pointer p) {
        super(p);
    }

    /**
     * Views a generic Ref as a LabelAtlas through the inherited cast helper, for code that holds
     * only a Ref.
     */
    public static LabelAtlas cast(Ref ref) {
        return cast(ref, LabelAtlas.class);
    }


    public static native LabelAtlas create();

    public static native LabelAtlas create(@StdString String string,
                                           @StdString String charMapFile);

    public static native LabelAtlas create(@StdString String string,
                                           @StdString String charMapFile,
                                           int itemWidth,
                                           int itemHeight,
                                           int startCharMap);

    /**
     * Declared const on the C++ side and returned as a std::string, which JavaCPP converts to a
     * Java String.
     */
    @Override
    @StdString
    @Const
    public native String getString();

    public native boolean initWithString(@StdString String string,
                                         @StdString String charMapFile);

    public native boolean initWithString(@StdString String string,
                                         @StdString String charMapFile,
                                         int itemWidth,
                                         int itemHeight,
                                         int startCharMap);

    /**
     * Same as the overload above, but takes a Texture2D in place of a char map file name.
     */
    public native boolean initWithString(@StdString String string,
                                         Texture2D texture,
                                         int itemWidth,
                                         int itemHeight,
                                         int startCharMap);

    /**
     * The Java String reaches native code as a std::string.
     */
    @Override
    public native void setString(@StdString String label);

}
