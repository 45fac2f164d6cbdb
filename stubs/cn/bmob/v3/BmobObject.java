// Stand-in for the Bmob backend SDK's base class of stored records; it holds no data of its own.
package cn.bmob.v3;

public class BmobObject {
}
