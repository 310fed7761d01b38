// Stand-in for the carrier game-centre SDK's exit callback.
package cn.play.dserv;

public interface ExitCallBack {

	void exit();

	void cancel();
}
