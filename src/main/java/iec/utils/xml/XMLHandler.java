/*
 * Collects flat records from a SAX parse. Inside an element whose name matches a subclass
 * property, its text is appended to that property's slot. Each closing of the list element copies
 * the slots into a result row and clears them. Text of Status and Status-Description goes to a
 * separate status code and description, and the closing of the root element calls endHandle.
 * Subclasses give property names by index and may override the root and list names; results are
 * read after parsing through getResultCount and getResultAtIndex.
 */
package iec.utils.xml;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public abstract class XMLHandler extends DefaultHandler{
	
	//子元素
	private String[] xmlDataHead;
	private static final String DEFAULT_ROOT_ELEMENT = "Project-Response";
	private String rootElementName = DEFAULT_ROOT_ELEMENT;
	private String listElementName = DEFAULT_ROOT_ELEMENT;

	//分析结果
	private List<String[]> resultList = new ArrayList<String[]>();
	String curElement = "";
	
	//XML单个对象内容
	private String[] XMLDatas;
	
	private String statusCode = "";
	private String statusDesc = "";
	
	public XMLHandler() {
		init();
	}

	/**
	 * Runs from the constructor, so getPropertyCount and getElementAt are called before subclass
	 * field initializers and must not rely on them.
	 */
	public void init(){
		this.listElementName = getListElement();
		this.rootElementName = getRootElement();
		xmlDataHead = new String[getPropertyCount()];
		for(int i=0;i<xmlDataHead.length;i++){
			xmlDataHead[i] = getElementAt(i);
		}
		initXMLdatas();
	}

	public abstract String getElementAt(int index);
	public abstract int getPropertyCount();

	public String getRootElement(){
		return DEFAULT_ROOT_ELEMENT;
	}

	public String getListElement(){
		return DEFAULT_ROOT_ELEMENT;
	}
	/**
	 * Text is appended rather than replaced because SAX may deliver one element's text in several
	 * calls. Tabs, and any space followed by another space, are dropped, but the last character of
	 * a chunk is always kept: "a   b" becomes "a b". Element names match case-insensitively.
	 */
	private void commonHandle(char[] ch, int start, int length) {
		if(curElement.equalsIgnoreCase("Status")){
			char[] temp = new char[length];
			int index = 0;
			for (int i = 0; i < length; i++) {
				if (i < length - 1 && 
						(ch[start+i] == ' ' && ch[start+1 + i] == ' ' || ch[start + i] == '\t')) {
					continue;
				}
				temp[index++] = ch[start + i];
			}
			statusCode += new String(temp,0,index);
		}else if(curElement.equalsIgnoreCase("Status-Description")){
			char[] temp = new char[length];
			int index = 0;
			for (int i = 0; i < length; i++) {
				if (i < length - 1 && 
						(ch[start+i] == ' ' && ch[start+1 + i] == ' ' || ch[start + i] == '\t')) {
					continue;
				}
				temp[index++] = ch[start + i];
			}
			statusDesc += new String(temp,0,index);
		}else{
			// The first property whose name matches gets the text; text of any other element is
			// discarded.
			for (int i = 0; i < this.XMLDatas.length; i++) {
				if (curElement.equalsIgnoreCase(this.xmlDataHead[i])) {

					char[] temp = new char[length];
					int index = 0;
					for (int j = 0; j < length; j++) {
						if (j < length - 1 && 
								(ch[start+j] == ' ' && ch[start+1 + j] == ' ' || ch[start + j] == '\t')) {
							continue;
						}
						temp[index++] = ch[start + j];
					}
					this.XMLDatas[i] += new String(temp,0,index);
					break;
				}
			}
		}
		
	}
	
	private void initXMLdatas() {
		this.XMLDatas = new String[this.xmlDataHead.length];
		for(int i=0;i<this.xmlDataHead.length;i++){
			this.XMLDatas[i] = "";
		}
	}
	
	public boolean end = false;
	public void endHandle(){};
	
	@Override
	public void endElement(String uri, String localName, String qName) {
		// An empty list name turns off row creation. When the list and root names are equal, as
		// with both defaults, this branch wins and endHandle is not called.
		if(listElementName.length()>0 && localName.equalsIgnoreCase(listElementName)){
			singleHandle();
		}else if(localName.equalsIgnoreCase(rootElementName)){
			endHandle();
		}
		// Clearing curElement keeps text that follows a closing tag, such as whitespace before the
		// next sibling, out of the last field.
		curElement = "";
	}

	private void singleHandle() {
		// The row is a copy, so the reset below does not change stored rows.
		String[] object = new String[this.XMLDatas.length];
		for(int i=0;i<object.length;i++){
			object[i] = this.XMLDatas[i];
		}
		resultList.add(object);
		this.initXMLdatas();
	}
	
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
		curElement = localName;
	}
	
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (length > 0) {
			commonHandle(ch,start,length);
		}
	}
	
	public boolean isStatusSuccess(){
		// Success needs the gathered status text to be exactly "200".
		return "200".equals(statusCode);
	}
	
	public String getStatusDesc() {
		return statusDesc;
	}
	
	public String getStatusCode() {
		return statusCode;
	}

	public int getResultCount() {
		return resultList!=null?resultList.size():0;
	}

	public String[] getResultAtIndex(int index){
		// index must lie in 0..getResultCount()-1.
		return resultList.get(index);
	}

}
