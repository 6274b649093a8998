// Cloud code of the local stand-in Parse backend (see ../index.js).
const MK = { useMasterKey: true };

// Next number of the counter row Sequence{sequenceId}; the app makes user names WM<n> of it.
Parse.Cloud.define('getSequence', async (req) => {
  const id = String(req.params.sequenceId || 'default');
  let seq = await new Parse.Query('Sequence').equalTo('sequenceId', id).first(MK);
  if (!seq) {
    seq = new Parse.Object('Sequence');
    seq.set('sequenceId', id);
  }
  seq.increment('value'); // atomic on the server
  await seq.save(null, MK);
  return seq.get('value');
});

// Plain stand-in: one Message per (user, product, alert heading) for the user's products.
Parse.Cloud.define('getUserMessages', async (req) => {
  const user = await new Parse.Query(Parse.User).equalTo('username', req.params.username).first(MK);
  if (!user) return 0;
  const ids = (user.get('productList') || []).map((p) => (typeof p === 'string' ? p : p && (p.id || p.objectId)));
  if (!ids.length) return 0;
  const Product = Parse.Object.extend('Product');
  const alerts = await new Parse.Query('ProductAlert')
    .containedIn('product', ids.map((id) => Product.createWithoutData(id)))
    .include(['product', 'location']).limit(1000).find(MK);
  const now = Date.now();
  let n = 0;
  for (const a of alerts) {
    const product = a.get('product');
    const loc = a.get('location');
    const heading = a.get('alertDescription') || '';
    let msg = await new Parse.Query('Message').equalTo('User', user).equalTo('Product', product)
      .equalTo('Heading', heading).first(MK);
    if (!msg) msg = new Parse.Object('Message');
    const acl = new Parse.ACL();
    acl.setPublicReadAccess(true);
    msg.set({
      User: user, Product: product, ProductName: product.get('name'), Type: 'Alert', Heading: heading,
      Text: loc ? `${loc.get('name')}, ${loc.get('state')}` : '',
      ActiveFrom: new Date(now), ActiveTo: new Date(now + 864e5),
      Send: false, Read: false, Hidden: false, Active: true,
    });
    msg.setACL(acl);
    await msg.save(null, MK);
    n++;
  }
  return n;
});
