/*
 * A key event that carries an int key code, together with the named codes that callers compare it
 * against. The constructor passes 1 to Event's constructor and keeps the code in a Java field, and
 * getKeyCode returns it unchanged. There is no range check, so any int is accepted, including
 * values matching no constant. The constants are plain static finals: character keys sit at their
 * character values below 0x100, a few control keys use small decimals, and navigation, keypad and
 * several special keys sit in a block starting at 0x1000.
 */
package org.telvonex;

import com.googlecode.javacpp.annotation.Opaque;

@Opaque
public class KeyEvent extends Event{
	/**
	 * Set once by the constructor; nothing else in the class writes it.
	 */
	private int keyCode;

	/**
	 * Makes no native allocation; the key code lives only in this Java field.
	 */
	public KeyEvent(int keyCode){
		super(1);
		this.keyCode = keyCode;
	}

	/**
	 * Returns exactly the constructor's argument; for example, new
	 * KeyEvent(KEY_ESCAPE).getKeyCode() returns 27.
	 */
	public int getKeyCode(){
		return keyCode;
	}

	/**
	 * KEY_NONE is 0, a value no other constant here uses.
	 */
	public final static int KEY_NONE = 0;
	/**
	 * Decimal 19, below the printable range that starts at KEY_SPACE, 0x20.
	 */
	public final static int KEY_PAUSE             =19;
	/**
	 * Scroll lock, print, sysreq and break take values in the 0x1000 block, so they cannot equal
	 * any of the single-byte character codes.
	 */
	public final static int KEY_SCROLL_LOCK          =0x1014;
	public final static int KEY_PRINT                =0x1061;
	public final static int KEY_SYSREQ               =0x106A;
	public final static int KEY_BREAK                =0x106B;
	public final static int KEY_ESCAPE               = 27;
	public final static int KEY_BACKSPACE            = 8;
	/**
	 * Evaluates to 137 (0x89), written as 27 plus 110.
	 */
	public final static int KEY_BACK_TAB            = 27+110;
	public final static int KEY_TAB                  = 9;
	public final static int KEY_RETURN               = 13;
	/**
	 * Caps lock and the three modifiers below are written as offsets: 227+2 = 229, 225+0 = 225,
	 * 225+2 = 227 and 225+8 = 233, so all four values are distinct.
	 */
	public final static int KEY_CAPS_LOCK           = 227+2;
	public final static int KEY_SHIFT                = 225+0;
	public final static int KEY_CTRL                = 225+2;
	public final static int KEY_ALT                 = 225+8;
	/**
	 * Hyper and menu also sit in the 0x1000 block, at 0x10ED and 0x1067.
	 */
	public final static int KEY_HYPER                 =0x10ED;
	public final static int KEY_MENU                  =0x1067;
	/**
	 * Home, page up, page down and end take 0x1050, 0x1055, 0x1056 and 0x1057, surrounding the
	 * arrow keys at 0x1051 to 0x1054 defined further down.
	 */
	public final static int KEY_HOME                  =0x1050;            // <- CURSOR START
	public final static int KEY_END                   =0x1057;            // <- CURSOR END
	public final static int KEY_PG_UP          =0x1055;// aka PgUp
	public final static int KEY_PG_DOWN        =0x1056;// aka PgDn
	/**
	 * Delete, at 0x10FF, is the highest of the 0x10xx values in this class.
	 */
	public final static int KEY_INSERT                =0x1063;
	public final static int KEY_DELETE                =0x10FF;
	public final static int KEY_NUM_LOCK              =0x107F;
	/**
	 * Keypad enter stands alone at 0x108D. The keypad operators cluster from 0x10AA to 0x10AF,
	 * with 0x10AC unused and KEY_KP_DELETE at 0x10AE between minus and divide.
	 */
	public final static int KEY_KP_ENTER               =0x108D;
	public final static int KEY_KP_PLUS                =0x10AB;
	public final static int KEY_KP_MINUS               =0x10AD;
	public final static int KEY_KP_MULTIPLY            =0x10AA;
	public final static int KEY_KP_DIVIDE              =0x10AF;

	/**
	 * 0x23 falls between KEY_QUOTE (0x22) and KEY_DOLLAR (0x24), defined below.
	 */
	public final static int KEY_NUMBER              =0x23;

	public final static int KEY_KP_DELETE           =0x10AE;

	/**
	 * Punctuation constants equal the ASCII code of the character named in their comment; for
	 * example, '!' is 0x21, which is 33.
	 */
	public final static int KEY_EXCLAM              =0x21;          // Exclamation point (!)
	public final static int KEY_QUOTE               =0x22;          // Straight double quote
	public final static int KEY_DOLLAR              = 0x24;         // Dollar sign ($)
	public final static int KEY_PERCENT             =0x25;          // Percent sign (%)
	/**
	 * Listed out of numeric order; 0x5E belongs with the bracket group further down.
	 */
	public final static int KEY_CIRCUMFLEX          =0x5E;          // ASCII Circumflex (^)
	public final static int KEY_AMPERSAND           =0x26;          // Ampersand (&)
	public final static int KEY_APOSTROPHE          = 0x27;         // Apostrophe (')
	public final static int KEY_LEFT_PARENTHESIS    =0x28;          // Parenthesis start '('
	public final static int KEY_RIGHT_PARENTHESIS   =0x29;          // Parenthesis end ')'
	public final static int KEY_ASTERISK            =0x2A;          // Asterisk (*)
	public final static int KEY_PLUS                =0x2B;          // Plus (+)
	public final static int KEY_COMMA               =0x2C;          // Comma (,)
	public final static int KEY_MINUS               =0x2D;          // Minus (-)
	public final static int KEY_PERIOD              =0x2E;          // Period (.)
	public final static int KEY_SLASH               =0x2F;          // Slash (/)

	/**
	 * The digits are contiguous from 0x30 to 0x39, so KEY_0 + n is the code for digit n; for
	 * example, KEY_0 + 7 = 0x37 = KEY_7.
	 */
	public final static int KEY_0                   =0x30;
	public final static int KEY_1                   =0x31;
	public final static int KEY_2                   =0x32;
	public final static int KEY_3                   =0x33;
	public final static int KEY_4                   =0x34;
	public final static int KEY_5                   =0x35;
	public final static int KEY_6                   =0x36;
	public final static int KEY_7                   =0x37;
	public final static int KEY_8                   =0x38;
	public final static int KEY_9                   =0x39;

	/**
	 * Values 0x3A to 0x40 continue straight on from KEY_9.
	 */
	public final static int KEY_COLON               =0x3A;          // Colon (:)
	public final static int KEY_SEMICOLON           =0x3B;          // Semicolon (;)
	public final static int KEY_LESS_THAN           =0x3C;          // Less than (<)
	public final static int KEY_EQUAL               =0x3D;          // Equal (=)
	public final static int KEY_GREATER_THAN        =0x3E;          // Greater than (>)
	public final static int KEY_QUESTION            =0x3F;          // Question mark (?)
	public final static int KEY_AT                  =0x40;          // ASCII Commercial at (@)

	/**
	 * The uppercase letters are contiguous: KEY_CAPITAL_A + 25 = 0x41 + 0x19 = 0x5A =
	 * KEY_CAPITAL_Z.
	 */
	public final static int KEY_CAPITAL_A           =0x41;
	public final static int KEY_CAPITAL_B           =0x42;
	public final static int KEY_CAPITAL_C           =0x43;
	public final static int KEY_CAPITAL_D           =0x44;
	public final static int KEY_CAPITAL_E           =0x45;
	public final static int KEY_CAPITAL_F           =0x46;
	public final static int KEY_CAPITAL_G           =0x47;
	public final static int KEY_CAPITAL_H           =0x48;
	public final static int KEY_CAPITAL_I           =0x49;
	public final static int KEY_CAPITAL_J           =0x4A;
	public final static int KEY_CAPITAL_K           =0x4B;
	public final static int KEY_CAPITAL_L           =0x4C;
	public final static int KEY_CAPITAL_M           =0x4D;
	public final static int KEY_CAPITAL_N           =0x4E;
	public final static int KEY_CAPITAL_O           =0x4F;
	public final static int KEY_CAPITAL_P           =0x50;
	public final static int KEY_CAPITAL_Q           =0x51;
	public final static int KEY_CAPITAL_R           =0x52;
	public final static int KEY_CAPITAL_S           =0x53;
	public final static int KEY_CAPITAL_T           =0x54;
	public final static int KEY_CAPITAL_U           =0x55;
	public final static int KEY_CAPITAL_V           =0x56;
	public final static int KEY_CAPITAL_W           =0x57;
	public final static int KEY_CAPITAL_X           =0x58;
	public final static int KEY_CAPITAL_Y           =0x59;
	/**
	 * Written in lower-case hex, but it equals 0x5A.
	 */
	public final static int KEY_CAPITAL_Z           =0x5a;

	/**
	 * Together with KEY_CIRCUMFLEX, this group fills 0x5B to 0x60.
	 */
	public final static int KEY_LEFT_BRACKET        =0x5B;          // Left bracket ([)
	public final static int KEY_BACK_SLASH          =0x5C;          // Back slash mark (\)
	public final static int KEY_RIGHT_BRACKET       =0x5D;          // Right bracket (])
	public final static int KEY_UNDERSCORE          =0x5F;          // ASCII Underscore (_)
	public final static int KEY_GRAVE               = 0x60;         // ASCII Grave (`)

	/**
	 * Lowercase letters run from 0x61 to 0x7A, exactly 0x20 above their KEY_CAPITAL_ counterparts;
	 * for example, KEY_A 0x61 minus KEY_CAPITAL_A 0x41 is 0x20.
	 */
	public final static int KEY_A                   =0x61;
	public final static int KEY_B                   =0x62;
	public final static int KEY_C                   =0x63;
	public final static int KEY_D                   =0x64;
	public final static int KEY_E                   =0x65;
	public final static int KEY_F                   =0x66;
	public final static int KEY_G                   =0x67;
	public final static int KEY_H                   =0x68;
	public final static int KEY_I                   =0x69;
	public final static int KEY_J                   =0x6A;
	public final static int KEY_K                   =0x6B;
	public final static int KEY_L                   =0x6C;
	public final static int KEY_M                   =0x6D;
	public final static int KEY_N                   =0x6E;
	public final static int KEY_O                   =0x6F;
	public final static int KEY_P                   =0x70;
	public final static int KEY_Q                   =0x71;
	public final static int KEY_R                   =0x72;
	public final static int KEY_S                   =0x73;
	public final static int KEY_T                   =0x74;
	public final static int KEY_U                   =0x75;
	public final static int KEY_V                   =0x76;
	public final static int KEY_W                   =0x77;
	public final static int KEY_X                   =0x78;
	public final static int KEY_Y                   =0x79;
	public final static int KEY_Z                   =0x7A;

	/**
	 * 0x7B to 0x7E close the run of printable single-byte codes that began at 0x20.
	 */
	public final static int KEY_LEFT_BRACE          =0x7B;          // Left brace ({)
	public final static int KEY_BAR                 =0x7C;          // Bar (|)
	public final static int KEY_RIGHT_BRACE         =0x7D;          // Right brace (})
	public final static int KEY_TILDE               =0x7E;          // ASCII Tilde (~)

	// Japanese Keyboard Support
	public final static int KEY_YEN                 =0xA5;

	/**
	 * The numbers are not in the listed order: left 0x1051, up 0x1052, right 0x1053, down 0x1054.
	 */
	public final static int KEY_UP_ARROW        =0x1052;        // Up cursor
	public final static int KEY_DOWN_ARROW      =0x1054;        // Down cursor
	public final static int KEY_RIGHT_ARROW     =0x1053;        // Right cursor
	public final static int KEY_LEFT_ARROW      =0x1051;        // Left cursor

	/**
	 * Written in decimal; 8364 is 0x20AC, outside both the single-byte range and the 0x10xx block.
	 */
	public final static int KEY_EURO =8364;
	/**
	 * Pound at 0xA3 and middle dot at 0x95 sit above the ASCII range, next to KEY_YEN at 0xA5.
	 */
	public final static int KEY_POUND               =0xA3;
	public final static int KEY_MIDDLE_DOT          =0x95;

	// Numeric keypad
	public final static int KEY_KP_LEFT           =0x10B4; //(VK_NUMPAD4)
	/**
	 * Following the trailing comments, the low hex digit of a keypad code matches its keypad
	 * number, such as 0x10B6 for NUMPAD6. Insert and five take the remaining 0x10B0 and 0x10B5.
	 */
	public final static int KEY_KP_RIGHT          =0x10B6; //(VK_NUMPAD6)
	public final static int KEY_KP_UP             =0x10B8; //(VK_NUMPAD8)
	public final static int KEY_KP_DOWN           =0x10B2; //(VK_NUMPAD2)
	public final static int KEY_KP_HOME           =0x10B7; //(VK_NUMPAD7)
	public final static int KEY_KP_PG_UP          =0x10B9; //(VK_NUMPAD9)
	public final static int KEY_KP_PG_DOWN        =0x10B3; //(VK_NUMPAD3)
	public final static int KEY_KP_END            =0x10B1; //(VK_NUMPAD1)
	public final static int KEY_KP_INSERT         =0x10B0;
	public final static int KEY_KP_FIVE           =0x10B5;

	// Function keys
	public final static int KEY_F1                =0xBE;//(VK_F1)
	/**
	 * The function keys are contiguous from 0xBE for F1 to 0xC9 for F12, so Fn is 0xBE + n - 1;
	 * for example, 0xBE + 9 = 0xC7 = KEY_F10.
	 */
	public final static int KEY_F2                =0xBF;//(VK_F2)
	public final static int KEY_F3                =0xC0;
	public final static int KEY_F4                =0xC1;
	public final static int KEY_F5                =0xC2;
	public final static int KEY_F6                =0xC3;
	public final static int KEY_F7                =0xC4;
	public final static int KEY_F8                =0xC5;
	public final static int KEY_F9                =0xC6;
	public final static int KEY_F10               =0xC7;//(VK_F10)
	public final static int KEY_F11               =0xC8;//(VK_F11)
	public final static int KEY_F12               =0xC9;//(VK_F12)

	/**
	 * 0x20 is the lowest of the printable character codes defined above.
	 */
	public final static int KEY_SPACE             =0x20;//(VK_SPACE)

	/**
	 * Written in decimal; 65450 is 0xFFAA, the largest key code in this class.
	 */
	public final static int KEY_SEARCH             =65450;
}
