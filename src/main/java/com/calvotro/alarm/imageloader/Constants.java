/*
 * Shared constants for the image viewer. They hold the intent-extra keys under which a caller
 * gives ImagePagerActivity the image address array and the starting page, a developer switch, and
 * a fixed list of remote image addresses.
 */
package com.calvotro.alarm.imageloader;

public final class Constants {

	/**
	 * Private so the holder is never instantiated; all members are used statically.
	 */
	private Constants() {
	}

	public static class Config {
		/**
		 * A compile-time constant, so changing it needs a rebuild of every class that reads it.
		 */
		public static final boolean DEVELOPER_MODE = false;
	}

	public static class Extra {
		/**
		 * Key for the String array of image addresses; ImagePagerActivity reads it with
		 * getStringArray. The fully qualified text keeps it apart from other extras.
		 */
		public static final String IMAGES = "com.calvotro.alarm.imageloader.Constants.IMAGES";
		/**
		 * Key for the int page to open first; ImagePagerActivity uses 0 when it is absent.
		 */
		public static final String IMAGE_POSITION = "com.calvotro.alarm.imageloader.Constants.IMAGE_POSITION";
	}

	/**
	 * Each entry is a remote JPEG address, and the array can serve as the Extra.IMAGES value;
	 * array order becomes page order in the pager.
	 */
	public static final String[] IMAGES = new String[] {
		  "http://s1.dwstatic.com/group1/M00/46/9E/fc67a36ec29a0189a7c9e94ace7c70b5.jpg",
		  "http://s1.dwstatic.com/group1/M00/C8/32/8ad8617a67c03ee5c41917e48689e2e3.jpg",
		  "http://s1.dwstatic.com/group1/M00/20/F6/6e2a1d7c60b62bcfc3168b68749d3f2d.jpg",
		  "http://s1.dwstatic.com/group1/M00/FD/0C/96a71b75917080251372b99acc3d16ab.jpg",
		  "http://s1.dwstatic.com/group1/M00/8A/3C/b6e8f93f888c8981d37d40d993438255.jpg",
		  "http://s1.dwstatic.com/group1/M00/91/24/ae2c9d827848eab2eb7a891f265b85ed.jpg",
		  "http://s1.dwstatic.com/group1/M00/4B/FC/79c053489e5b1800f154454a6241387b.jpg",
		  "http://s1.dwstatic.com/group1/M00/C1/60/09629ee372a5c19ed1ac1ed1c362499c.jpg",
		  "http://s1.dwstatic.com/group1/M00/47/CC/d5d6bb3c940047c1924bf43367bc176d.jpg",
		  "http://s1.dwstatic.com/group1/M00/3C/AD/72db728b95304c55fe1ded49886ac354.jpg",
		  "http://s1.dwstatic.com/group1/M00/EA/07/d7a3c71f79080b7513da47f2e7308b68.jpg",
		  "http://s1.dwstatic.com/group1/M00/C0/07/ef49eecec5b55e5f7aedce9286735a1f.jpg",
		  "http://s1.dwstatic.com/group1/M00/2B/10/f91cb2d40d45ae6e1982cb285bbcc358.jpg",
		  "http://s1.dwstatic.com/group1/M00/C3/BE/681fe9c4db6dcce83546f85897442640.jpg",
		  "http://s1.dwstatic.com/group1/M00/3E/DC/09a085e7c640889411c2e7f0450ed60e.jpg",
		  "http://s1.dwstatic.com/group1/M00/19/96/3c0dca4a0c3a80fd948379ff2e336a7a.jpg",
		  "http://s1.dwstatic.com/group1/M00/35/35/f8ddfaf055546a92659f0c46e9cf1100.jpg",
		  "http://s1.dwstatic.com/group1/M00/5D/D9/52ca099f7fdf0673de522f3f2da3a4cb.jpg",
		  "http://s1.dwstatic.com/group1/M00/C1/F8/78528936c35aafde9ea3665f7c957e6a.jpg",
		  "http://s1.dwstatic.com/group1/M00/EA/E3/dd5cfa40f2f291c691d2c3de4026c11b.jpg",
		  "http://s1.dwstatic.com/group1/M00/29/1F/b7b297a9f1c48183da95c1cc3f64a928.jpg",
		  "http://s1.dwstatic.com/group1/M00/A3/64/57e37f65ad40262d124d9c559bad944d.jpg",
		  "http://s1.dwstatic.com/group1/M00/67/F9/3b0492b942926fe7e56ccf7b92d6213f.jpg",
		  "http://s1.dwstatic.com/group1/M00/23/08/da288acca58b621b5a9110d768673e24.jpg",
		  "http://s1.dwstatic.com/group1/M00/4A/FB/3d06909dd1e0e90abae47231b837a236.jpg",
		  "http://s1.dwstatic.com/group1/M00/5B/7B/d768a4b502b91ff8b8b2fc2ec1ac3c54.jpg",
		  "http://s1.dwstatic.com/group1/M00/E5/E4/c154f4c61dc8e000edb5d49c9b516233.jpg",
		  "http://s1.dwstatic.com/group1/M00/18/E1/3983ff7875b069a493e572fd17c1ed85.jpg",
		  "http://s1.dwstatic.com/group1/M00/F0/DE/3ba01092364057af1709daf47438a089.jpg",
		  "http://s1.dwstatic.com/group1/M00/AF/9C/08e2c11b1b197a767c952f1f5bc13bf2.jpg",
		  "http://s1.dwstatic.com/group1/M00/A2/33/8f616920841cdc6354bcb2825b33f7a4.jpg",
		  "http://s1.dwstatic.com/group1/M00/4D/C5/83135aac8e8998070a3803b6ec57fb7c.jpg",
		  "http://s1.dwstatic.com/group1/M00/25/89/af11d62e0acdc026b361387ed87ac990.jpg",
		  "http://s1.dwstatic.com/group1/M00/15/EA/71a48bdf5edd923730338a5b4b0ddf63.jpg"};

}
