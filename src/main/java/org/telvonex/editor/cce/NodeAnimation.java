/*
 * Keeps a pool of reusable animation sequences read from one file through NodeReader. Each entry
 * is a Sequence of the read action followed by a ReuseAction callback that, once it runs, puts
 * that same sequence back into the list. getAction hands out the oldest entry and builds a new one
 * only when the pool is empty.
 */
package org.telvonex.editor.cce;

import java.util.ArrayList;
import java.util.List;

import org.telvonex.d2.action.CallFunc;
import org.telvonex.d2.action.FiniteTimeAction;
import org.telvonex.d2.action.Sequence;

public class NodeAnimation {
	/**
	 * Pool of idle sequences; getAction and ReuseAction both synchronize on this list itself.
	 */
	List<org.telvonex.d2.action.Action> list =new ArrayList<org.telvonex.d2.action.Action>();
    private String file;
    public NodeAnimation(String file, int count){
		this.file = file;
        for(int i=0; i<count; i++){
			createAction();
        }
    }
    public NodeAnimation(String file){
    	this(file, 1);
    }
    public void createAction(){
    	org.telvonex.d2.action.Action action=NodeReader.create().readAnimation(file);
    	FiniteTimeAction fi=FiniteTimeAction.cast(action);
    	ReuseAction callFunc=new ReuseAction();
    	action=Sequence.create(fi, callFunc);
    	// Set once the Sequence exists, so that the callback returns the very sequence that
    	// contains it.
    	callFunc.action=action;
    	// Retained so the native sequence stays alive between runs while it waits in the pool.
    	action.retain();
        list.add(action);
    }
    public org.telvonex.d2.action.Action getAction(){
        synchronized(list){
            // With a count of 0 the pool starts empty, so the first call builds the first entry
            // here.
            if(0==list.size()){
    			createAction();
            }
            org.telvonex.d2.action.Action action=null;
            if(list.size()>0){
            	action=list.remove(0);
            }
            return action;
        }
    }
    // Puts the finished sequence back into the pool for reuse
    class ReuseAction extends CallFunc{
    	public org.telvonex.d2.action.Action action;
    	@Override
    	public void execute() {
			super.execute();
    		synchronized(list){
    			list.add(action);
    		}
    	}
    }
}
