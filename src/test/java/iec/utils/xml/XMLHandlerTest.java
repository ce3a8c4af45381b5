/*
 * Feeds XML text through a namespace-aware SAX parser into a handler that collects a status, a
 * description and one string array per list element. It also builds XML text with the Node writer.
 * The first test covers a normal response and nested output. The second covers how text is joined
 * and spaced, how element names match in any case, and which attributes are dropped.
 */
package iec.utils.xml;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;

@RunWith(RobolectricTestRunner.class)
public class XMLHandlerTest {
	/** A response of Score records, each with a name and a points field. */
	static class Scores extends XMLHandler {
		boolean ended;
		/**
		 * Index 0 is Name and every other index is Points, so with a count of two each result
		 * array is {name, points}.
		 */
		public String getElementAt(int index) { return index == 0 ? "Name" : "Points"; }
		public int getPropertyCount() { return 2; }
		public String getListElement() { return "Score"; }
		public void endHandle() { ended = true; }
	}

	/**
	 * Each call makes a fresh handler, so state gathered while parsing is not shared between
	 * tests.
	 */
	private static Scores parse(String xml) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		Scores handler = new Scores();
		factory.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
		return handler;
	}

	@Test
	public void responseIsParsedAndTreeWrittenOut() throws Exception {
		// The expected count of two shows that the newline between the Score elements makes no
		// extra result.
		Scores h = parse("<Project-Response><Status>200</Status><Status-Description>OK</Status-Description>"
				+ "<Score><Name>ann</Name><Points>12</Points></Score>\n"
				+ "<Score><Name>bo</Name><Points>7</Points></Score></Project-Response>");
		assertTrue(h.isStatusSuccess());
		assertEquals("OK", h.getStatusDesc());
		assertEquals(2, h.getResultCount());
		assertArrayEquals(new String[] {"ann", "12"}, h.getResultAtIndex(0));
		assertArrayEquals(new String[] {"bo", "7"}, h.getResultAtIndex(1));
		// endHandle has run by the time parse returns.
		assertTrue(h.ended);

		Node root = new Node("req");
		root.addAtt("v", "1");
		root.addChildren("name", "a b");
		root.addChildren("n", 3);
		Node sub = new Node("sub");
		sub.addChildren("x");
		root.addChildren(sub);
		// Attributes go in the start tag and a numeric child is written as its decimal text. A
		// child with no value gives an empty element pair.
		assertEquals("<req v=\"1\"><name>a b</name><n>3</n><sub><x></x></sub></req>", root.trim());
		// UTF_8 is static, so the finally block puts it back; left true, every later trim in the
		// run would write spaces as "+".
		Node.UTF_8 = true;
		try {
			assertEquals("<req v=\"1\"><name>a+b</name><n>3</n><sub><x></x></sub></req>", root.trim());
		} finally {
			Node.UTF_8 = false;
		}
	}

	@Test
	public void textIsJoinedAndSpacedAndNamesIgnoreCase() throws Exception {
		Scores h = parse("<project-response><status> 2\t0 </status><STATUS-DESCRIPTION>so   so</STATUS-DESCRIPTION>"
				+ "<score><name>Tom &amp;  Jo</name>\n<Extra>x</Extra><POINTS>1</POINTS></score></project-response>");
		// The tab is removed but the outer spaces are kept, so the status reads " 20 " and does
		// not count as a success.
		assertEquals(" 20 ", h.getStatusCode());
		assertFalse(h.isStatusSuccess());
		// Runs of spaces collapse to one: "so   so" becomes "so so", and the decoded entity plus
		// double space in the name becomes "Tom & Jo".
		assertEquals("so so", h.getStatusDesc());
		// Extra is not a listed property and is skipped, while lower- and upper-case tags still
		// fill Name and Points.
		assertArrayEquals(new String[] {"Tom & Jo", "1"}, h.getResultAtIndex(0));

		Node n = new Node("a");
		// An attribute with an empty name is left out of the output.
		n.addAtt("", "dropped");
		n.addAtt("k", "v");
		// A float child is written as 1.5.
		n.addChildren("f", 1.5f);
		assertEquals("<a k=\"v\"><f>1.5</f></a>", n.trim());
	}
}
