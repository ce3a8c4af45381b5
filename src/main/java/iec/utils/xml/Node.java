/*
 * Builds a tree of named elements, each with text, ordered attributes and child nodes, and renders
 * it as an XML-style string through trim(), which recurses into the children.
 */
package iec.utils.xml;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class Node {
	/**
	 * Shared by every Node: when true, each node's text is URL-encoded as UTF-8 form data before
	 * output.
	 */
	static boolean UTF_8 = false;
	Node Parent;
	List<Node> Children = new ArrayList<Node>();
	/**
	 * atts and values are parallel lists in which name i pairs with value i.
	 */
	List<String> atts = new ArrayList<String>();
	List<String> values = new ArrayList<String>();
	String NAME = "";
	String DATA = "";
	
	public Node() {}
	
	public Node(String NAME){
		this.NAME = NAME;
	}
	
	public Node(String NAME,int DATA){
		this.NAME = NAME;
		this.DATA = DATA+"";
	}
	
	public Node(String NAME,String DATA){
		this.NAME = NAME;
		this.DATA = DATA;
	}
	
	public void addAtt(String attName,String attValue){
		atts.add(attName);
		values.add(attValue);
	}
	
	public void addChildren(String NAME,String DATA){
		Children.add(new Node(NAME,DATA));
	}
	
	public void addChildren(String NAME,float DATA){
		Children.add(new Node(NAME,DATA+""));
	}
	
	public void addChildren(String NAME,int DATA){
		Children.add(new Node(NAME,DATA));
	}
	
	public void addChildren(String NAME){
		Children.add(new Node(NAME,""));
	}
	
	public void addChildren(Node node){
		Children.add(node);
	}
	
	public String trim(){
		return trim(false);
	}
	
	/**
	 * Writes the start tag with its attributes, the node's own text, each child in order, then the
	 * end tag. Node("a","1") with attribute id=2 and child ("b","x") gives <a
	 * id="2">1<b>x</b></a>. Names, values and text go in as given, and attributes with null or
	 * empty names are skipped. With end true the result is also printed; trim() passes false.
	 */
	private String trim(boolean end){
		String s = "";
		s = s+"<"+NAME;
		if(atts.size()>0){
			for(int i=0;i<atts.size();i++){
				String att_name = atts.get(i);
				if(att_name != null && att_name.length()>0 && values.size()>i)
				s = s+" "+att_name+"=\""+values.get(i)+"\"";
			}
		}
		s = s+">";
		if(UTF_8){
			String htmlcode = DATA;
			try {
				htmlcode = URLEncoder.encode(DATA, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			s = s+htmlcode;
		}else{
			s = s+DATA;
		}
		if(Children.size()>0){
			for(int i=0;i<Children.size();i++){
				s = s+Children.get(i).trim(false);
			}
		}
		s = s+"</"+NAME+">";
		if(end) System.out.println(s);
		return s;
	}
}
