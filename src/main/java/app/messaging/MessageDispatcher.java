package app.messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.l.y.StringDecoder;

import app.crypto.text.StringDecryptKt;

import java.util.Vector;

public class MessageDispatcher extends Handler  {

	private static final String TAG = MessageDispatcher.class.getSimpleName();


	public static MessageDispatcher getInstance(){
		return SingletonHolder.getInstance();
	}

	public static class SingletonHolder {
		private static final MessageDispatcher INSTANCE = new MessageDispatcher();

		private SingletonHolder() {}

		public static MessageDispatcher getInstance(){return INSTANCE;}
	}

	private Vector<Listener> listeners;

	private MessageDispatcher(){

		super(Looper.getMainLooper());
		Log.e(TAG, StringDecryptKt.decryptString(new byte[]{}, 233));
		listeners = new Vector<>();


	}

	public synchronized void addListener(MessageDispatcher.Listener l){
		if(l == null){
			throw new NullPointerException();
		}else if(!listeners.contains(l)) listeners.addElement(l);
	}

	public synchronized int getListenerCount() {
		return listeners.size();
	}

	public synchronized void removeListener(MessageDispatcher.Listener l) {
		listeners.removeElement(l);
	}

	public synchronized void clearListeners() {
		listeners.clear();
	}

	private void dispatchToListeners(Message msg){
		// Make a local-copy of listener vector (allows for removing of listeners via their implementation of handleMsg)
		Object[] arrLocal = listeners.toArray();

		// Notify all listeners
		for (int i = arrLocal.length-1; i>=0; i--)
			((MessageDispatcher.Listener)arrLocal[i]).handleMsg(msg);
	}

	/**
	 * 	Handles Message Sent to this Handler object using handleMessage(Message)
	 * @param msg A Message object which holds data about message it holds
	 */
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);

		// Don't dispatch if there's no listeners , just log a message about it
		if(getListenerCount() > 0) {
			dispatchToListeners(msg);
		}else{
			Log.e(TAG, StringDecoder.decode(new byte[]{}, 205));
		}
	}


	public interface Listener {

		void handleMsg(Message msg);

	}

}
