/*
 * Shows a toolbar above a container and fills the container with a child fragment looked up
 * through ARouter. When the activity is created, it reads the title, path and extra string
 * arguments into the public fields and puts the title on the toolbar. It then passes path and
 * extra to the routed fragment and adds that fragment to the container.
 */
package app.nav.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseActivity
import app.base.BaseBindingFragment
import app.base.BaseFragment2
import app.crypto.text.decryptString
import app.nav.databinding.ContainerBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.text.crypto.StringDecoder

class ContainerFragment : BaseBindingFragment<ContainerBinding>() {

    @JvmField
    var title: String = ""

    @JvmField
    var path: String = ""

    @JvmField
    var extra: String = ""

    /**
     * The view is inflated with attachToParent false, so the fragment machinery attaches it to the
     * container itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ContainerBinding {
        return ContainerBinding
            .inflate(inflater, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing key gives the empty default rather than null.
        title = arguments
            ?.getString(StringDecoder.decode(byteArrayOf(), 216), "").toString()

        path = arguments
            ?.getString(decryptString(byteArrayOf(), 164), "").toString()

        extra = arguments
            ?.getString(StringDecoder.decode(byteArrayOf(), 71), "").toString()

        binding.toolbar.setTitle(title)

        // The back arrow exits only when the host activity is a BaseActivity; under any other host
        // the tap does nothing.
        binding.toolbar.setNavigationOnClickListener {
            (activity as? BaseActivity)?.exit()

        }

        // 动态创建 Fragment 并添加到容器
        if (childFragmentManager.findFragmentById(binding.container.id) != null) return
        // The early return above keeps a child that is already in the container after recreation,
        // so no second one is routed. The cast throws if the route yields no BaseFragment2.
        val fragment = ARouter
            .getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 135))
            .withString(decryptString(byteArrayOf(), 3), path)
            .withString(StringDecoder.decode(byteArrayOf(), 48), extra)
            .navigation() as BaseFragment2

        val transaction = childFragmentManager.beginTransaction()
        // The fragment is added under a tag, so it can later be found by that tag as well as by
        // container id.
        transaction.add(
            binding.container.id,
            fragment,
            StringDecoder.decode(
                byteArrayOf(),
                58
            )
        )
        // commit schedules the transaction instead of running it immediately.
        transaction.commit()
    }
}
